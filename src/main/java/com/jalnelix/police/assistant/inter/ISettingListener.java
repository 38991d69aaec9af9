/*
 * Receives the clicked view that starts the settings screen.
 */
package com.jalnelix.police.assistant.inter;

import android.view.View;

/**
 * 启动设置
 */
public interface ISettingListener {

    void onClickSetting(View view);
}
