package com.jalnelix.police.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jalnelix.police.assistant.activitys.LoginActivity;
import com.jalnelix.police.assistant.activitys.MainActivity;
import com.jalnelix.police.assistant.dao.impl.CheckPeopleDaoImpl;
import com.jalnelix.police.assistant.dao.impl.NAHighRiskDaoImpl;
import com.jalnelix.police.assistant.dao.impl.WarmNoticeDaoImpl;
import com.jalnelix.police.assistant.service.MqttContrService;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

/**
 * Push messages from the MQTT broker of this machine, sent by a plain client to the app's topic.
 */
public class PushTest extends AppTestCase {
    /**
     * Created inside the test and used by publish; null until then.
     */
    private MqttClient publisher;

    private void publish(String payload) throws Exception {
        // QoS 2 and not retained, so a message published before the app has subscribed is lost;
        // hence the retry loop in the test.
        publisher.publish("pa/111", payload.getBytes(StandardCharsets.UTF_8), 2, false);
    }

    private static String message(int type, Object data) {
        JSONObject message = new JSONObject();
        message.put("response_type", type);
        message.put("dangerousLv", 2);
        // The payload object is serialised to a JSON string and stored as the data field's value,
        // the same shape ListsTest hands to saveData.
        message.put("data", JSONObject.toJSONString(data));
        return message.toJSONString();
    }

    /**
     * Polls for up to millis, draining the main looper every 10 ms so pushed updates reach the
     * views; returns false if the text never matches in time.
     */
    private static boolean shows(View root, int id, String text, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (text.equals(text(root, id))) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }

    @Test
    public void afterLoginPushedPeopleAndNoticesReachTheScreens() throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent(Intent.ACTION_MAIN));
        ((EditText) login.findViewById(R.id.login_username_et)).setText(USERNAME);
        ((EditText) login.findViewById(R.id.login_password_et)).setText(PASSWORD);
        login.findViewById(R.id.login_btn).performClick();
        await(login::isFinishing);
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Robolectric records a started service without running it, so the service is built from
        // the captured intent and started by hand.
        Robolectric.buildService(MqttContrService.class, service).create().startCommand(0, 1);
        MainActivity main = next(login, MainActivity.class);
        View root = main.getWindow().getDecorView();

        publisher = new MqttClient("tcp://127.0.0.1:1883", "push-test", new MemoryPersistence());
        publisher.connect();
        try {
            JSONObject notice = new JSONObject();
            notice.put("title", "今晚有雨，注意巡逻安全");
            boolean subscribed = false;
            // Up to 20 tries of 500 ms each, about 10 seconds, covers the time the service needs
            // to connect and subscribe.
            for (int i = 0; i < 20 && !subscribed; i++) {
                publish(message(9, notice));
                subscribed = shows(root, R.id.home_notice_item, "今晚有雨，注意巡逻安全", 500);
            }
            assertEquals("今晚有雨，注意巡逻安全", text(root, R.id.home_notice_item));

            // A non-JSON payload must be ignored without stopping later messages from arriving.
            publish("这不是JSON");
            JSONObject person = pushedPerson();
            // With dangerousLv 2 on both envelope and person, this one response_type 1 push must
            // raise both the new-person and the new-high-risk counters.
            person.put("dangerousLv", 2);
            publish(message(1, person));
            await(() -> "1".equals(text(root, R.id.home_check_num)) && "1".equals(text(root, R.id.home_new_high_risk_num)));
            long user = AssistantApplication.getLoginUser().getId();
            assertEquals(1, new CheckPeopleDaoImpl().getAllCheckAddPeople(user).size());
            assertEquals(1, new NAHighRiskDaoImpl().getAllNAHighRiskPeople(user).size());
            // The pushed person is also stored as a warm notice, which raises the badge to 1.
            assertEquals("赵敏", new WarmNoticeDaoImpl().getWarmNoticesByUser(user).get(0).name);
            TextView badge = (TextView) ((ViewGroup) main.findViewById(R.id.btn_two).getParent()).getChildAt(1);
            assertTrue(badge.isShown());
            assertEquals("1", badge.getText().toString());

            // The same person sent as response_type 0 must raise the moved-in counter.
            publish(message(0, person));
            await(() -> "1".equals(text(root, R.id.home_move_num)));
        } finally {
            publisher.disconnect();
            publisher.close();
        }
    }
}
