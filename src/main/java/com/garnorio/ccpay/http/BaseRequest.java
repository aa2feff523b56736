/*
 * Sends one form-encoded POST for each execute call and hands the outcome to a
 * SimpleRequestCallback on the main thread. execute builds the parameters on the calling thread,
 * putting the saved session token first and then the subclass's putParams. A new background thread
 * then posts them, reads the JSON reply, and runs parseData only when code is 0. Any exception on
 * that path, whether from the network, JSON parsing or parseData, becomes code -1 with a fixed
 * message. deliver posts the result through a main-looper Handler, so callbacks never run on the
 * worker thread.
 */
package com.garnorio.ccpay.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.garnorio.ccpay.R;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 平台接口请求的基类: 在子线程以表单 POST 到服务器, 在主线程回调结果.
 * 服务器地址为字符串资源 lion_server_url, 已登录时带上会话的 token.
 * 服务器返回 {"code":0,"msg":"","data":{...}}, code 为 0 表示成功.
 */
public abstract class BaseRequest {

    /** 会话的存储名称及键名 */
    public static final String SESSION_PREFS = "lion_session";
    public static final String KEY_UID = "uid";
    public static final String KEY_USER_NAME = "user_name";
    public static final String KEY_TOKEN = "token";

    protected final Context context;
    private final SimpleRequestCallback callback;
    /**
     * Bound to the main looper, so deliver runs callbacks on the UI thread whichever thread calls
     * it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    protected BaseRequest(Context context, SimpleRequestCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /** 接口路径, 如 /user/login */
    protected abstract String getPath();

    /** 请求参数 */
    protected abstract void putParams(Map<String, String> params);

    /** 解析成功时的 data */
    protected abstract Object parseData(JSONObject data) throws Exception;

    public void execute() {
        final Map<String, String> params = new LinkedHashMap<String, String>();
        // The empty default means no token is sent when no session has been saved.
        String token = context.getSharedPreferences(SESSION_PREFS, Context.MODE_PRIVATE).getString(KEY_TOKEN, "");
        if (token.length() > 0) {
            // Put before putParams, so a subclass that also puts "token" overwrites it; the
            // LinkedHashMap keeps the token first in the body.
            params.put(KEY_TOKEN, token);
        }
        putParams(params);
        // getPath is appended directly, so together with the resource value it must form a valid
        // URL, for example one ending in /user/login.
        final String url = context.getString(R.string.lion_server_url) + getPath();
        new Thread(new Runnable() {
            @Override
            public void run() {
                int code;
                String message;
                Object data = null;
                try {
                    // A reply that is not a JSON object, such as an empty body, throws here and
                    // ends up as code -1.
                    JSONObject result = new JSONObject(post(url, params));
                    // optInt returns 0 when "code" is missing, so a JSON object without a code
                    // counts as success.
                    code = result.optInt("code");
                    message = result.optString("msg");
                    if (code == 0) {
                        JSONObject object = result.optJSONObject("data");
                        // A missing or non-object data field is parsed as an empty object, so
                        // parseData never receives null.
                        data = parseData(object == null ? new JSONObject() : object);
                    }
                } catch (Exception e) {
                    // Any code read before the exception is replaced. For example, code 0 followed
                    // by parseData throwing produces onFailure(-1, ...) with data still null.
                    code = -1;
                    message = "网络异常";
                }
                deliver(code, message, data);
            }
        }).start();
    }

    private void deliver(final int code, final String message, final Object data) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // With a null callback the request still runs but its result is dropped.
                if (callback == null) {
                    return;
                }
                // Non-zero server codes and the local -1 both go to onFailure along with their
                // message.
                if (code == 0) {
                    callback.onSuccess(data);
                } else {
                    callback.onFailure(code, message);
                }
            }
        });
    }

    private static String post(String url, Map<String, String> params) throws Exception {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            // Null values are sent as empty strings. For example, {token="ab c", page="2"} becomes
            // token=ab+c&page=2.
            String value = entry.getValue() == null ? "" : entry.getValue();
            body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // 5 s to connect and 10 s per read; a timeout throws and becomes code -1 in execute.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        // 出错时也关闭流和连接
        try {
            OutputStream out = connection.getOutputStream();
            try {
                out.write(body.toString().getBytes("UTF-8"));
            } finally {
                out.close();
            }
            int status = connection.getResponseCode();
            // For status 400 and above the error body is read instead, because getInputStream
            // would throw, so a JSON error reply still reaches the code check. getErrorStream can
            // return null, which is why in is checked below.
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            try {
                while (in != null && (n = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, n);
                }
            } finally {
                if (in != null) {
                    in.close();
                }
            }
            // Decoded as UTF-8 whatever charset the response declares.
            return bytes.toString("UTF-8");
        } finally {
            // Runs even when writing or reading throws, so the connection is always released.
            connection.disconnect();
        }
    }
}
