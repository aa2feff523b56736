package com.garnorio.ccpay.bean;

/**--------------
 * 用以存放优惠券的数据
 * 
 */
public class CouponBean {

	// 优惠券名称
	public String name;
	// 截止时间(秒)
	public long time;
	// 适用游戏
	public String packageTitle;
	// 满多少可用
	public String limitMoney;
	// 状态: 0 正常, 1 即将过期, 2 过期
	public int status;
}
