/*
 * Plain holder for a pushed message's response_type, dangerousLv and data.
 */
package com.jalnelix.police.assistant.vo;

/**
 * 远程报警推送消息的实体
 */

public class MqttModel {
    public Integer response_type;
    public Integer dangerousLv;
    public String data;
}
