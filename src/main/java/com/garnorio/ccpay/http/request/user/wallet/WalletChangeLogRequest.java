/*
 * Requests one page of wallet change records filtered by card type and date range. It parses the
 * reply's list into beans and pairs them with the page number.
 */
package com.garnorio.ccpay.http.request.user.wallet;

import android.content.Context;

import com.garnorio.ccpay.bean.EntityUserWalletChangeLogBean;
import com.garnorio.ccpay.http.BaseRequest;
import com.garnorio.ccpay.http.ResponsePair;
import com.garnorio.ccpay.http.SimpleRequestCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 获取帐号余额变更记录, 成功返回 ResponsePair(页码, 记录列表)
 */
public class WalletChangeLogRequest extends BaseRequest {

    private final String cardType;
    private final String beginDate;
    private final String endDate;
    private final int page;
    private final int size;

    public WalletChangeLogRequest(Context context, String cardType, String beginDate, String endDate, int page, int size, SimpleRequestCallback callback) {
        super(context, callback);
        this.cardType = cardType;
        this.beginDate = beginDate;
        this.endDate = endDate;
        this.page = page;
        this.size = size;
    }

    @Override
    protected String getPath() {
        return "/user/wallet/change_log";
    }

    @Override
    protected void putParams(Map<String, String> params) {
        // The dates and card type are sent exactly as given, with no format check.
        params.put("card_type", cardType);
        params.put("begin_date", beginDate);
        params.put("end_date", endDate);
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(size));
    }

    @Override
    protected Object parseData(JSONObject data) throws Exception {
        List<EntityUserWalletChangeLogBean> list = new ArrayList<EntityUserWalletChangeLogBean>();
        // getJSONArray throws when "list" is missing; an empty array yields an empty list.
        JSONArray array = data.getJSONArray("list");
        for (int i = 0; i < array.length(); i++) {
            list.add(new EntityUserWalletChangeLogBean(array.getJSONObject(i)));
        }
        // The page comes from the request, not the reply, so a caller can tell which page arrived.
        // For example, page 2 with three entries gives (2, list of 3), with the page boxed as an
        // Integer.
        return new ResponsePair(page, list);
    }
}
