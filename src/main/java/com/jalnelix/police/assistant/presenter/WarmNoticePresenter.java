/*
 * Fetches, stores and reads one user's warm-notice people. getWarmNotices requests the
 * notify-record endpoint through SimplePresenter.request, and the local methods use
 * WarmNoticeDaoImpl, the same DAO class that MqttPresenter writes pushed records to.
 */
package com.jalnelix.police.assistant.presenter;

import com.activeandroid.ActiveAndroid;
import com.jalnelix.police.assistant.bean.HPeople;
import com.jalnelix.police.assistant.bean.User;
import com.jalnelix.police.assistant.dao.impl.WarmNoticeDaoImpl;
import com.jalnelix.police.assistant.inter.ISimpleView;
import com.jalnelix.police.assistant.net.AssistantRequest;
import com.jalnelix.police.assistant.net.HttpsURL;
import com.jalnelix.police.assistant.vo.LoadMode;

import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

public class WarmNoticePresenter extends SimplePresenter{
    private WarmNoticeDaoImpl warmNoticeDao =  new WarmNoticeDaoImpl();
    public WarmNoticePresenter(ISimpleView simpleView) {
        super(simpleView);
    }

    public void getWarmNotices(User user, int currentid, LoadMode loadMode) {
        HashMap<String, String> map = new HashMap<>();
        // Reuses CURRENT_ID_KEY, so this endpoint gets the same "currentid" parameter name as
        // site/transferrecordquery.
        map.put(NARighRiskPeoplePresenter.CURRENT_ID_KEY, String.valueOf(currentid));
        String url = AssistantRequest.getUrl(HttpsURL.NOTIFY_RECORD_URL, map);
        Request request = AssistantRequest.getInstance().getCommonRequest(user, url);
        request(request, loadMode);
    }
    public List<HPeople> getHPeopleByUser(long user_id){
        return warmNoticeDao.getWarmNoticesByUser(user_id);
    }
    public void saveHPeoples(List<HPeople> hPeopleList, long userid){
        try {
            // Uses an ActiveAndroid transaction directly; endTransaction in finally always closes
            // it, and only a run that reaches setTransactionSuccessful commits, so an exception in
            // cleanTable or saveHPeoples keeps the previous rows.
            ActiveAndroid.beginTransaction();
            // Clearing first makes the list replace this user's rows, including those stored from
            // pushes.
            warmNoticeDao.cleanTable(userid);
            warmNoticeDao.saveHPeoples(hPeopleList,userid);
            ActiveAndroid.setTransactionSuccessful();
        }finally {
            ActiveAndroid.endTransaction();
        }
    }
}
