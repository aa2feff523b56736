package com.garnorio.ccpay.bean;

import java.io.Serializable;

/**--------------
 * 用以存放用户信息的数据
 * 
 */
public class EntityUserInfoBean implements Serializable {

	// 用户ID
	public String userId;
	// 用户名
	public String userName;
}
