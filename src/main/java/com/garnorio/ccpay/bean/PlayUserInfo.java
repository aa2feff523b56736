/*
 * Mutable holder for the game role data that RoleDataRequest turns into request parameters; the
 * setters only assign fields.
 */
package com.garnorio.ccpay.bean;

/**--------------
 * 用以存放上报的游戏角色数据
 * 
 */
public class PlayUserInfo {

	// 数据类型: 2 创建角色, 5 其他
	public int dataType;
	// 区服
	public int serverID;
	public String serverName;
	// 角色
	public long roleCreateTime;
	public int roleGender;
	public String roleID;
	public int roleLevel;
	public long roleLevelUpTime;
	public String roleName;
	/**
	 * VIP is a string, unlike the numeric level, so it is sent without conversion and may be null.
	 */
	public String vip;

	public void setDataType(int dataType) {
		this.dataType = dataType;
	}

	public void setServerID(int serverID) {
		this.serverID = serverID;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public void setRoleCreateTime(long roleCreateTime) {
		this.roleCreateTime = roleCreateTime;
	}

	public void setRoleGender(int roleGender) {
		this.roleGender = roleGender;
	}

	public void setRoleID(String roleID) {
		this.roleID = roleID;
	}

	public void setRoleLevel(int roleLevel) {
		this.roleLevel = roleLevel;
	}

	public void setRoleLevelUpTime(long roleLevelUpTime) {
		this.roleLevelUpTime = roleLevelUpTime;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public void setVip(String vip) {
		this.vip = vip;
	}
}
