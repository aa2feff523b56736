package com.garnorio.ccpay.bean;

/**--------------
 * 用以存放系统消息的数据
 * 
 */
public class SystemMsgBean {

	// 标题
	public String title;
	// 描述
	public String content;
	// 时间
	public String time;
	// 链接
	public String link;
}
