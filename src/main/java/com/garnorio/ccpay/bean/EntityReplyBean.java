package com.garnorio.ccpay.bean;

import java.util.List;

/**--------------
 * 回复的内容: 帖子id, 文字, 照片
 * 
 */
public class EntityReplyBean {

	// 帖子id
	public String subjectId;
	// 回复的文字
	public String content;
	// 照片路径
	public List<String> photos;
}
