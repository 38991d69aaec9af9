/*
 * Builds authenticated GET requests for the backend and runs them on the application's shared
 * OkHttp client. Presenters call getUrl to join BASE_URL, a path and optional query parameters.
 * They then call getCommonRequest to add a Basic Authorization header made from the user's name
 * and password, and pass the request to their own request method. request executes the call
 * synchronously on the calling thread.
 */
package com.jalnelix.police.assistant.net;

import Decoder.BASE64Encoder;

import com.jalnelix.police.assistant.AssistantApplication;
import com.jalnelix.police.assistant.bean.User;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import okhttp3.Request;
import okhttp3.Response;

public class AssistantRequest {

    private BASE64Encoder encoder;
    /**
     * Volatile so that a thread seeing a non-null instance also sees it fully constructed under
     * double-checked locking.
     */
    public static volatile AssistantRequest instance;

    public static AssistantRequest getInstance(){
        if(instance==null){
            synchronized (AssistantRequest.class){
                // The second check inside the lock stops two threads that both passed the first
                // check from each creating an instance.
                if(instance==null)
                    instance=new AssistantRequest();
            }
        }
        return instance;
    }

    public AssistantRequest(){
        encoder = new BASE64Encoder();
    }

    /**
     * 获取授权字段字符串
     * @param user
     * @param password
     * @return
     */
    private String getAuth(String user,String password){
        StringBuilder sbBuilder = new StringBuilder();
        // Credentials are joined as user:password; "a" and "b" become "a:b". The bytes use the
        // platform default charset before Base64 encoding.
        sbBuilder.append(user).append(":").append(password);
        String auth = sbBuilder.toString();
        return encoder.encode(auth.getBytes());
    }

    /**
     * 请求服务器
     * @param request
     * @return
     * @throws IOException
     */
    public Response request(Request request) throws IOException {
        // execute() blocks until the response arrives, so on Android this cannot run on the main
        // thread; the caller owns the returned Response and must close it.
        return AssistantApplication.getOkHttpClient().newCall(request).execute();
    }

    /**
     * 获取url
     * @param url
     * @return
     */
    public static String getUrl(String url){
        StringBuilder sbBuilder = new StringBuilder();
        sbBuilder.append(HttpsURL.BASE_URL).append(url);
        return sbBuilder.toString();
    }
    /**
     * 获取url
     * @param url
     * @param params
     * @return
     */
    public static String getUrl(String url,HashMap<String,String> params){
        StringBuilder sbBuilder = new StringBuilder();
        // Each entry is appended as key=value& without URL encoding, so the result always ends in
        // '&', or in '?' for an empty map. HashMap order decides parameter order. Example:
        // {communityid=5} gives BASE_URL + "site/building?communityid=5&".
        sbBuilder.append(HttpsURL.BASE_URL).append(url).append("?");
        Set<Map.Entry<String, String>> entrySet = params.entrySet();
        for (Iterator<Map.Entry<String, String>> iterator = entrySet.iterator(); iterator
                .hasNext();) {
            Map.Entry<String, String> entry = iterator.next();
            String key = entry.getKey();
            String value = entry.getValue();
            sbBuilder.append(key).append("=").append(value).append("&");
        }
        return sbBuilder.toString();
    }

    /**
     * 通用的request
     * @param user
     * @param url
     * @return
     */
    public Request getCommonRequest(User user,String url){
        // The header value is " Basic  " plus the encoded credentials, spacing as written;
        // username and password are read straight from user.
        return new Request.Builder()
                .addHeader("Authorization", " Basic  "+getAuth(user.username, user.password))
                .url(url)
                .build();
    }
}
