package com.jalnelix.police.assistant.activitys;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.jalnelix.police.assistant.AssistantApplication;
import com.jalnelix.police.assistant.bean.User;
import com.umeng.analytics.MobclickAgent;

/**
 * Base of the screens shown to a logged-in user: holds that user and reports each screen to the
 * analytics service.
 */
public class StatisticsActivity extends AppCompatActivity {

    protected User mLoginUser = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mLoginUser = AssistantApplication.getLoginUser();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
