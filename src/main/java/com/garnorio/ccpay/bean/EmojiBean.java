package com.garnorio.ccpay.bean;

/**--------------
 * 用以存放表情的数据
 * 
 */
public class EmojiBean {

	// 表情名称
	public String name;
}
