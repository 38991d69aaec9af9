/*
 * Turns each MQTT push payload into local records and broadcasts, and exposes per-user counts of
 * what was stored. saveData parses the JSON into MqttModel. By response_type it re-parses the data
 * field as the matching bean, stores it through the DAOs under the logged-in user's id, and sends
 * intents whose action constants are declared here so receivers can refresh. Warm-notice saves
 * also bump a counter kept in ConfigNotice, and type 9 stores a notice title there instead of in a
 * DAO. The other methods keep the client handler string in SharedPreferences and build the
 * subscription topic from a phone number.
 */
package com.jalnelix.police.assistant.presenter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.jalnelix.police.assistant.AssistantApplication;
import com.jalnelix.police.assistant.bean.HPeople;
import com.jalnelix.police.assistant.bean.MovePeople;
import com.jalnelix.police.assistant.bean.NAHighRiskPeople;
import com.jalnelix.police.assistant.bean.NewAddPeople;
import com.jalnelix.police.assistant.bean.Notice;
import com.jalnelix.police.assistant.dao.CheckPeopleDao;
import com.jalnelix.police.assistant.dao.MovePeopleDao;
import com.jalnelix.police.assistant.dao.NAHighRiskPeopleDao;
import com.jalnelix.police.assistant.dao.impl.CheckPeopleDaoImpl;
import com.jalnelix.police.assistant.dao.impl.MovePeopleDaoImpl;
import com.jalnelix.police.assistant.dao.impl.NAHighRiskDaoImpl;
import com.jalnelix.police.assistant.dao.impl.WarmNoticeDaoImpl;
import com.jalnelix.police.assistant.mqtt.MqttConfig;
import com.jalnelix.police.assistant.utils.ConfigNotice;
import com.jalnelix.police.assistant.vo.MqttModel;

public class MqttPresenter {
    public static final String MQTT_MOVE_PEOPLE_BROADCAST = "com.jalnelix.police.assistan.move_people";//外来迁入
    public static final String MQTT_CHECK_PEOPLE_BROADCAST = "com.jalnelix.police.assistan.check_people";//新增未审核
    public static final String MQTT_WARM_NOTICE_BROADCAST = "com.jalnelix.police.assistan.WARM_NOTCIE_people";//温馨提示
    public static final String MQTT_HIGH_RISK_PEOPLE_BROADCAST = "com.jalnelix.police.assistan.HIGH_RISK_people";//高危人群
    public static final String MQTT_MSG_RECEIVER = "com.jalnelix.mobile.service.mqttpush";//所有推送消息的回调
    public static final String MQTT_NOTICE_BROADCAST = "com.jalnelix.police.assistan.notice";//公告
    /**
     * Each DAO stores records keyed by user id; the add methods below always pass the id of
     * AssistantApplication.getLoginUser(), while the getCount methods take the id from the caller.
     */
    CheckPeopleDao checkPeopleDao = new CheckPeopleDaoImpl();
    MovePeopleDao movePeopleDao = new MovePeopleDaoImpl();
    WarmNoticeDaoImpl warmNoticeDao = new WarmNoticeDaoImpl();
    NAHighRiskPeopleDao mNAHighRiskPeopleDao = new NAHighRiskDaoImpl();

    /**
     * A payload that fails to parse, or has no response_type or data, is logged and dropped: nothing is
     * stored or broadcast. Codes other than 0, 1, 2 and 9 fall through the switch and are ignored.
     */
    public   void saveData(Context context, String msg){
        // The raw payload is logged before any parsing, so rejected pushes still appear under the
        // pushlog tag.
        Log.e("pushlog",msg);
        MqttModel mqttModel = null;
        try {
            mqttModel = JSON.parseObject(msg, MqttModel.class);
            // Every type parses data as one bean, so data that is missing, empty or not a JSON
            // object drops the whole push here.
            if (mqttModel != null && JSON.parseObject(mqttModel.data) == null) {
                mqttModel = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("pushlog","错误推送");
            return;
        }
        // response_type is checked for null first because switching on a boxed null would throw
        // NullPointerException, and this code is outside the try block.
        if(mqttModel != null && mqttModel.response_type != null) {
            switch (mqttModel.response_type) {
                case 0:
                    addMovePeople(context,mqttModel);
                    context.sendBroadcast(new Intent(MQTT_MOVE_PEOPLE_BROADCAST));
                    break;
                case 1://认证时，另外存入3个地方
                    addCheckPeople(context,mqttModel);
                    // Type 1 always stores a check record and sends MQTT_CHECK_PEOPLE_BROADCAST;
                    // only a non-zero dangerousLv also stores the same data as a warm-notice and a
                    // high-risk record. For example, dangerousLv 0 gives one record and one
                    // broadcast, while dangerousLv 3 gives three records and three broadcasts.
                    if(mqttModel.dangerousLv != 0){
                        addWarmNoticePeople(context,mqttModel);
                        addHighRiskPeople(context,mqttModel);
                        context.sendBroadcast(new Intent(MQTT_WARM_NOTICE_BROADCAST));//温馨提醒人群
                        context.sendBroadcast(new Intent(MQTT_HIGH_RISK_PEOPLE_BROADCAST));
                    }
                    context.sendBroadcast(new Intent(MQTT_CHECK_PEOPLE_BROADCAST));
                    break;
                case 2://高危
                    // Type 2 stores into the high-risk and warm-notice tables whatever dangerousLv
                    // holds, so each such push also raises ConfigNotice.mqttCodeSize by one.
                    addHighRiskPeople(context,mqttModel);
                    addWarmNoticePeople(context,mqttModel);
                    context.sendBroadcast(new Intent(MQTT_WARM_NOTICE_BROADCAST));
                    context.sendBroadcast(new Intent(MQTT_HIGH_RISK_PEOPLE_BROADCAST));
                    break;
                case 9:
                    // Type 9 writes no DAO record: only the title and an unread flag go into
                    // ConfigNotice, and saveConfig persists them before the broadcast, so a
                    // receiver reading ConfigNotice sees the new title.
                    Notice notice= JSON.parseObject( mqttModel.data, Notice.class);
                    ConfigNotice.title = notice.title;
                    ConfigNotice.isRead = false;
                    ConfigNotice.saveConfig(context);
                    context.sendBroadcast(new Intent(MQTT_NOTICE_BROADCAST));
                    break;
            }
        }else{
            Log.e("pushlog","错误推送");
        }
    }

    /**
     * Each add method re-parses mqttModel.data on its own, so in types 1 and 2 one payload yields
     * several different beans from the same JSON object.
     */
    private void addCheckPeople(Context context, MqttModel mqttModel) {
        NewAddPeople newAddPeople= JSON.parseObject( mqttModel.data, NewAddPeople.class);
        checkPeopleDao.saveNewAddPeoples(newAddPeople, AssistantApplication.getLoginUser().getId());
    }

    private void addMovePeople(Context context, MqttModel mqttModel) {
        MovePeople movePeople= JSON.parseObject( mqttModel.data, MovePeople.class);
        movePeopleDao.saveMovePeople(movePeople, AssistantApplication.getLoginUser().getId());
    }
    private void addHighRiskPeople(Context context, MqttModel model){
        NAHighRiskPeople item= JSON.parseObject( model.data, NAHighRiskPeople.class);
        mNAHighRiskPeopleDao.savePeople(item,AssistantApplication.getLoginUser().getId());
    }
    private void addWarmNoticePeople(Context context, MqttModel model){
        HPeople item= JSON.parseObject( model.data, HPeople.class);
        warmNoticeDao.saveHPeople(item,AssistantApplication.getLoginUser().getId());
        // ConfigNotice is reloaded before incrementing so the count builds on the stored value and
        // not on whatever is in memory; a stored 4 becomes 5 and is saved back.
        ConfigNotice.LoadConfig(context);
        ConfigNotice.mqttCodeSize += 1;
        ConfigNotice.saveConfig(context);
    }
    /**
     * The topic is MqttConfig.TOPICS_FIX followed directly by the phone number, with no separator
     * added here.
     */
    public String getMqttTopic(String phone){
        return MqttConfig.TOPICS_FIX+phone;
    }
    /**
     * commit writes synchronously, so a later getClientHandler sees the new value;
     * getClientHandler returns null until a handler has been saved.
     */
    public void saveClientHandler(Context context, String handler){
        SharedPreferences sharedPreferences =  context.getSharedPreferences(MqttConfig.HANDLER_FILE_NAME, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(MqttConfig.HANDLER_NAME, handler).commit();
    }
    public String getClientHandler(Context context){
        SharedPreferences sharedPreferences =  context.getSharedPreferences(MqttConfig.HANDLER_FILE_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(MqttConfig.HANDLER_NAME,null);
    }
    public int getCountNewAddPeople(long user_id){
        return checkPeopleDao.getCountNewAddPeople(user_id);
    }
    public int getCountMovePeople(long user_id){
        return movePeopleDao.getCountMovePeople(user_id);
    }
    public int getCountHighRiskPeople(long user_id){
        return mNAHighRiskPeopleDao.getCountHighRiskPeople(user_id);
    }

    /**
     * Counts warm-notice records through WarmNoticeDaoImpl's own getCountHighRiskPeople method,
     * not through the high-risk DAO used by getCountHighRiskPeople above.
     */
    public int getCountWarmNotice(long user_id){
        return warmNoticeDao.getCountHighRiskPeople(user_id);
    }
}
