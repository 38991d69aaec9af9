/*
 * Shared string key constants: "userId" and "Id".
 */
package com.jalnelix.police.assistant.vo;

public class Property {

    public static final String USER_ID = "userId";
    public static final String ID = "Id";

}
