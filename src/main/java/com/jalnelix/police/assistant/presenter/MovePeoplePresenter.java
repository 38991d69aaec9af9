package com.jalnelix.police.assistant.presenter;

import com.jalnelix.police.assistant.bean.MovePeople;
import com.jalnelix.police.assistant.bean.User;
import com.jalnelix.police.assistant.dao.MovePeopleDao;
import com.jalnelix.police.assistant.dao.impl.MovePeopleDaoImpl;
import com.jalnelix.police.assistant.inter.ISimpleView;
import com.jalnelix.police.assistant.net.AssistantRequest;
import com.jalnelix.police.assistant.net.HttpsURL;
import com.jalnelix.police.assistant.vo.LoadMode;

import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

/**
 * Sends the same transfer-record query as CheckPresenter.getPeople, with a type and current id. It
 * reads locally stored MovePeople records for a user and marks them read.
 */
public class MovePeoplePresenter extends SimplePresenter {
    public static final String TYPE_KEY="type";
    /**
     * Same key strings as CheckPresenter's, so both build identical URLs for identical arguments.
     */
    public static final String CURRENT_ID_KEY="currentid";
    private MovePeopleDao naPeopleDao;

    public MovePeoplePresenter(ISimpleView simpleView) {
        super(simpleView);
        naPeopleDao=new MovePeopleDaoImpl();
    }
    public void getPeople(User user,int type,int currentid,LoadMode loadMode){
        HashMap<String, String> params = new HashMap<>();
        params.put(TYPE_KEY, String.valueOf(type));
        params.put(CURRENT_ID_KEY, String.valueOf(currentid));
        // Example: type 2 and currentid 10 give BASE_URL + "site/transferrecordquery?" with
        // type=2& and currentid=10& in HashMap order.
        String url= AssistantRequest.getUrl(HttpsURL.TRANSFER_RECORD_QUERY_URL, params);
        Request request= AssistantRequest.getInstance().getCommonRequest(user, url);
        request(request, loadMode);
    }
    public List<MovePeople> getLocalPeople(long user_id){
        return naPeopleDao.getAllMovePeople(user_id);
    }

    /**
     * Takes a primitive long, where CheckPresenter.setRead takes a Long.
     */
    public void setRead(long user_id){
        naPeopleDao.setRead(user_id);
    }
}
