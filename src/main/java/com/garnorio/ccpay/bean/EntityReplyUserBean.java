/*
 * Plain holder for a reply id and the replied-to user's id and name.
 */
package com.garnorio.ccpay.bean;

/**--------------
 * 被回复的人
 * 
 */
public class EntityReplyUserBean {

	// 回复(楼层)id
	public String replyId;
	public String userId;
	public String userName;
}
