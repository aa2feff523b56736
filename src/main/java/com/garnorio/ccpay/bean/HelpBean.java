package com.garnorio.ccpay.bean;

import java.util.List;

/**--------------
 * 用以存放帮助条目的数据
 * 
 */
public class HelpBean {

	// 标题
	public String title;
	// 内容段落
	public List<HelpContentBean> contents;
}
