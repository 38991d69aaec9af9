/*
 * Holds the backend base URL and the relative endpoint paths that presenters join onto it through
 * getUrl.
 */
package com.jalnelix.police.assistant.net;

public class HttpsURL {
    public static final String HTTP_HEADER = "https://";
    public static final String HTTP_URL = "https://api.service.example";
    public static final String BASE_IP = "api.service.example";
    /**
     * Ends with "/" and the paths below do not start with one, so concatenating them gives a
     * single separator. The system property assistant.base.url points it at another backend.
     */
    public static final String BASE_URL = System.getProperty("assistant.base.url",
            "https://api.service.example/police-app/backend/web/index.php/");
    /**
     * Each path below is appended to BASE_URL by getUrl here or in AssistantRequest.
     * CheckPresenter and MovePeoplePresenter both query TRANSFER_RECORD_QUERY_URL with the same
     * parameters.
     */
    public static final String LOGIN_URL = "site/login";
    public static final String COMMANAGER_URL = "site/community";
    public static final String VILLAGE_COMMANAGER_URL = "site/building";
    public static final String UNIT_URL = "site/unit";
    public static final String ROOM_URL = "site/room";
    public static final String PEOPLE_URL = "site/people";
    public static final String TRANSFER_RECORD_URL = "site/transferrecord";
    public static final String TRANSFER_RECORD_QUERY_URL = "site/transferrecordquery";
    public static final String EXIT_ENTRY_RECORD_URL = "site/passrecord";
    public static final String NOTIFY_RECORD_URL = "site/notifyrecord";
    public static final String NOTICE_RECORD_URL = "site/getnotice";
    public static final String INFO_URL = "site/info";



    /**
     * Joins the same way as AssistantRequest.getUrl(String). BASE_URL is fixed at class
     * initialization, so setting the system property after that has no effect.
     */
    public static String getUrl(String url){
        StringBuilder sbBuilder = new StringBuilder();
        sbBuilder.append(HttpsURL.BASE_URL).append(url);
        return sbBuilder.toString();
    }
}
