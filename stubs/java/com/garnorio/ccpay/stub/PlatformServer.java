/*
 * 虫虫平台服务器的替身 (stand-in of the chongchong platform's server, which is not to be had here).
 * JDK com.sun.net.httpserver, 只监听 127.0.0.1; 表单 POST, 返回 {"code":0,"msg":"","data":{...}}.
 */
package com.garnorio.ccpay.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class PlatformServer {

    private final int port;
    private final File walletLogFile;
    private HttpServer server;

    /** 帐号 -> {uid, password} */
    private final Map<String, String[]> accounts = new HashMap<String, String[]>();
    /** token -> uid */
    private final Map<String, String> tokens = new HashMap<String, String>();
    /** uid -> 上报的角色数据 */
    private final Map<String, List<Map<String, String>>> roles = new HashMap<String, List<Map<String, String>>>();

    public PlatformServer(int port, File walletLogFile) {
        this.port = port;
        this.walletLogFile = walletLogFile;
    }

    public void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) {
                try {
                    JSONObject answer = answer(exchange.getRequestURI().getPath(), readForm(exchange.getRequestBody()));
                    byte[] bytes = answer.toString().getBytes("UTF-8");
                    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
                    exchange.sendResponseHeaders(200, bytes.length);
                    OutputStream out = exchange.getResponseBody();
                    out.write(bytes);
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    exchange.close();
                }
            }
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** 该用户上报过的角色数据 */
    public synchronized List<Map<String, String>> roles(String uid) {
        List<Map<String, String>> list = roles.get(uid);
        return list == null ? new ArrayList<Map<String, String>>() : list;
    }

    private synchronized JSONObject answer(String path, Map<String, String> form) throws Exception {
        if ("/user/login".equals(path)) {
            String account = value(form, "account");
            String[] user = accounts.get(account);
            if (user == null) {
                user = new String[]{String.valueOf(10000 + accounts.size() + 1), value(form, "password")};
                accounts.put(account, user);
            } else if (!user[1].equals(value(form, "password"))) {
                return result(1, "密码错误", null);
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, user[0]);
            return result(0, "", new JSONObject().put("uid", user[0]).put("userName", account).put("token", token));
        }
        String uid = tokens.get(value(form, "token"));
        if (uid == null) {
            return result(401, "请先登录", null);
        }
        if ("/user/role".equals(path)) {
            form.remove("token");
            if (!roles.containsKey(uid)) {
                roles.put(uid, new ArrayList<Map<String, String>>());
            }
            roles.get(uid).add(form);
            System.out.println("[platform server] role data of uid " + uid + ": " + form);
            return result(0, "", null);
        }
        if ("/user/wallet/change_log".equals(path)) {
            String begin = value(form, "begin_date");
            String end = value(form, "end_date");
            int page = Integer.parseInt(value(form, "page").length() == 0 ? "1" : value(form, "page"));
            int size = Integer.parseInt(value(form, "size").length() == 0 ? "10" : value(form, "size"));
            JSONArray all = new JSONArray(new String(Files.readAllBytes(walletLogFile.toPath()), "UTF-8"));
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            JSONArray list = new JSONArray();
            int matched = 0;
            for (int i = 0; i < all.length(); i++) {
                JSONObject entry = all.getJSONObject(i);
                String date = format.format(new Date(entry.optLong("create_datetime") * 1000));
                if ((begin.length() > 0 && date.compareTo(begin) < 0) || (end.length() > 0 && date.compareTo(end) > 0)) {
                    continue;
                }
                if (matched >= (page - 1) * size && matched < page * size) {
                    list.put(entry);
                }
                matched++;
            }
            return result(0, "", new JSONObject().put("list", list));
        }
        return result(404, "接口不存在", null);
    }

    private static JSONObject result(int code, String msg, JSONObject data) throws Exception {
        return new JSONObject().put("code", code).put("msg", msg).put("data", data == null ? new JSONObject() : data);
    }

    private static String value(Map<String, String> form, String key) {
        String value = form.get(key);
        return value == null ? "" : value;
    }

    private static Map<String, String> readForm(InputStream in) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        Map<String, String> form = new HashMap<String, String>();
        for (String pair : bytes.toString("UTF-8").split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                form.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        return form;
    }
}
