/*
 * Column-name constants that the bean Property classes inherit for their annotations.
 */
package com.jalnelix.police.assistant.bean;

public class BaseProperty {
    /**
     * 参数ID
     */
    public static final String ID = "Id";
    /**
     * 参数用户ID
     */
    public static final String USER_ID = "userId";
}
