package com.garnorio.ccpay.bean;

/**--------------
 * 用以存放社区评论(楼层)的数据
 * 
 */
public class CommentBean {

	// 楼层
	public int floor;
	// 评论ID
	public String commentId;
	// 评论的用户
	public EntityUserInfoBean user;
	// 是否已删除
	public boolean deleted;
	// 评论内容
	public String content;
}
