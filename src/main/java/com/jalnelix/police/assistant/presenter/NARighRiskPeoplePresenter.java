/*
 * Loads high-risk people for one user. getPeople queries the transfer-record endpoint through
 * SimplePresenter.request, which reports back to the view asynchronously, while getLocalPeople and
 * setRead work only on the stored table through the high-risk DAO.
 */
package com.jalnelix.police.assistant.presenter;

import com.jalnelix.police.assistant.bean.NAHighRiskPeople;
import com.jalnelix.police.assistant.bean.User;
import com.jalnelix.police.assistant.dao.NAHighRiskPeopleDao;
import com.jalnelix.police.assistant.dao.impl.NAHighRiskDaoImpl;
import com.jalnelix.police.assistant.inter.ISimpleView;
import com.jalnelix.police.assistant.net.AssistantRequest;
import com.jalnelix.police.assistant.net.HttpsURL;
import com.jalnelix.police.assistant.vo.LoadMode;

import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

public class NARighRiskPeoplePresenter extends SimplePresenter {
    public static final String CURRENT_ID_KEY = "currentid";
    public static final String TYPE_KEY = "type";
    private NAHighRiskPeopleDao mNAHighRiskPeopleDao = new NAHighRiskDaoImpl();

    public NARighRiskPeoplePresenter(ISimpleView simpleView) {
        super(simpleView);
    }

    /**
     * type and currentid are sent as string query parameters under TYPE_KEY and CURRENT_ID_KEY;
     * for example, type 2 and currentid 40 become the values "2" and "40".
     */
    public void getPeople(User user,int type,int currentid, LoadMode loadMode) {
        HashMap<String, String> map = new HashMap<>();
        map.put(TYPE_KEY, String.valueOf(type));
        map.put(CURRENT_ID_KEY, String.valueOf(currentid));
        String url = AssistantRequest.getUrl(HttpsURL.TRANSFER_RECORD_QUERY_URL, map);
        Request request = AssistantRequest.getInstance().getCommonRequest(user, url);
        request(request, loadMode);
    }
    /**
     * Reads only the local table and makes no request, so the result includes records saved by
     * MqttPresenter through the same DAO class.
     */
    public List<NAHighRiskPeople> getLocalPeople(long user_id){
        return mNAHighRiskPeopleDao.getAllNAHighRiskPeople(user_id);
    }
    public void setRead(Long user_id){
        mNAHighRiskPeopleDao.setRead(user_id);
    }
}
