/*
 * Sends one role report built from a PlayUserInfo to the role path; the reply's data is ignored.
 */
package com.garnorio.ccpay.http.request.user;

import android.content.Context;

import com.garnorio.ccpay.bean.PlayUserInfo;
import com.garnorio.ccpay.http.BaseRequest;
import com.garnorio.ccpay.http.SimpleRequestCallback;

import org.json.JSONObject;

import java.util.Map;

/**
 * 上报游戏角色数据
 */
public class RoleDataRequest extends BaseRequest {

    private final PlayUserInfo info;

    public RoleDataRequest(Context context, PlayUserInfo info, SimpleRequestCallback callback) {
        super(context, callback);
        this.info = info;
    }

    @Override
    protected String getPath() {
        return "/user/role";
    }

    @Override
    protected void putParams(Map<String, String> params) {
        // Numeric fields are sent as decimal strings, so an unset number goes out as "0"; an unset
        // string field goes in as null.
        params.put("data_type", String.valueOf(info.dataType));
        params.put("server_id", String.valueOf(info.serverID));
        params.put("server_name", info.serverName);
        params.put("role_id", info.roleID);
        params.put("role_name", info.roleName);
        params.put("role_level", String.valueOf(info.roleLevel));
        params.put("role_gender", String.valueOf(info.roleGender));
        params.put("role_create_time", String.valueOf(info.roleCreateTime));
        params.put("role_level_up_time", String.valueOf(info.roleLevelUpTime));
        params.put("vip", info.vip);
    }

    @Override
    protected Object parseData(JSONObject data) {
        // Nothing is read from the reply, so success carries no object.
        return null;
    }
}
