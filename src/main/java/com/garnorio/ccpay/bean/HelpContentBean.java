package com.garnorio.ccpay.bean;

/**--------------
 * 用以存放帮助内容段落的数据
 * 
 */
public class HelpContentBean {

	// 小标题
	public String title;
	// 内容
	public String content;
}
