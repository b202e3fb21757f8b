/*
 * Sends form-encoded POST requests to the server address in the user's website config and returns
 * the UTF-8 body. updateAccountV3 builds the form for one account change and turns the JSON answer
 * into a Result made of the success flag and the message. Calls block on the network, so they must
 * run off the main thread.
 */
package com.selmelia.weike.android.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selmelia.andframe.bigapple.asynctask.helper.Result;
import com.selmelia.weike.android.entity.Account;
import com.selmelia.weike.android.entity.LoginedUser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Calls to the school server at the address of the user's website config.
 */
public class SzxyHttpUtils {

    /**
     * Sends the account's id, the type (1 name, 2 sex, 4 phone, 5 change password, 6 set password) and the
     * field(s) of that type.
     */
    public static Result updateAccountV3(Account account, LoginedUser user, int type) throws IOException {
        // LinkedHashMap keeps id and type first, followed by the type's fields in insertion order,
        // and the body follows that order.
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("id", account.getId());
        params.put("type", String.valueOf(type));
        switch (type) {
            case 1:
                params.put("nickname", account.getNickname());
                break;
            case 2:
                params.put("sex", String.valueOf(account.getSex()));
                break;
            case 4:
                params.put("phone", account.getPhone());
                break;
            case 5:
                params.put("password", account.getPassword());
                params.put("newPassword", account.getNewPassword());
                break;
            case 6:
                params.put("newPassword", account.getNewPassword());
                break;
            default:
                break;
        }

        // A missing success key reads as false, so only an explicit true counts as success.
        JSONObject json = JSON.parseObject(post(user, "/account/update", params));
        return new Result(json.getBooleanValue("success"), json.getString("message"));
    }

    /**
     * Posts the form to the path of the user's school server and answers its body.
     */
    static String post(LoginedUser user, String path, Map<String, String> params) throws IOException {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            // Each key and value is URL-encoded as UTF-8; with id 1001 and type 1 the body starts
            // id=1001&type=1. A null value throws here, so every field put into the map must be
            // set.
            form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }

        // The path is joined to serverUrl as it stands, so the user's website config must be set
        // before any call.
        HttpURLConnection connection = (HttpURLConnection) new URL(user.getWebsiteConfig().getServerUrl() + path).openConnection();
        try {
            // Both timeouts are ten seconds, so an unreachable or silent server ends in an
            // IOException instead of a hang.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // Output has to be enabled before getOutputStream, and writing a body makes the
            // request a POST.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();

            // getInputStream throws an IOException for an error status, so only a successful
            // answer is read.
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            // Reads in 1 KB chunks until end of stream and decodes once at the end, so a
            // multi-byte character split across two chunks still decodes correctly.
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            return body.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
