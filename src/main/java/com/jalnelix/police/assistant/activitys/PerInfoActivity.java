/*
 * An empty screen with nothing beyond what AppCompatActivity provides.
 */
package com.jalnelix.police.assistant.activitys;

import android.support.v7.app.AppCompatActivity;

public class PerInfoActivity extends AppCompatActivity {
}
