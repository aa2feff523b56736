package com.garnorio.ccpay.bean;

/**--------------
 * 用以存放楼层回复的数据
 * 
 */
public class ReplyBean {

	// 楼层(评论)ID
	public String commentId;
	// 回复的用户
	public String userId;
	public String userName;
	// 被回复的用户
	public String toUserId;
	public String toUserName;
	// 回复内容
	public String content;
	// 回复时间(秒)
	public long createTime;
}
