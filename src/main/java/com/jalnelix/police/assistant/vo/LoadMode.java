/*
 * Directions for loading more list items, each tagged with a private int: start 1, end 2.
 */
package com.jalnelix.police.assistant.vo;

/**
 * 列表加载模式
 */

public enum LoadMode {
    /**
     * 从头部加载
     */
    PULL_FROM_START(1),
    /**
     * 从尾部加载
     */
    PULL_FROM_END(2);

    private int mIntValue;

    LoadMode(int modeInt) {
        mIntValue = modeInt;
    }
}
