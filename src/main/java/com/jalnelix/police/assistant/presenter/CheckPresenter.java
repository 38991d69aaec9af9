package com.jalnelix.police.assistant.presenter;

import com.jalnelix.police.assistant.bean.NewAddPeople;
import com.jalnelix.police.assistant.bean.User;
import com.jalnelix.police.assistant.dao.CheckPeopleDao;
import com.jalnelix.police.assistant.dao.impl.CheckPeopleDaoImpl;
import com.jalnelix.police.assistant.inter.ISimpleView;
import com.jalnelix.police.assistant.net.AssistantRequest;
import com.jalnelix.police.assistant.net.HttpsURL;
import com.jalnelix.police.assistant.vo.LoadMode;

import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

/**
 * Fetches people records from the transfer-record query endpoint, filtered by a type and a current
 * id. It also reads the locally stored records for a user and marks them as read.
 */
public class CheckPresenter extends SimplePresenter {
    public static final String TYPE_KEY="type";
    public static final String CURRENT_ID_KEY="currentid";
    private CheckPeopleDao checkPeopleDao;

    public CheckPresenter(ISimpleView simpleView) {
        super(simpleView);
        checkPeopleDao=new CheckPeopleDaoImpl();
    }

    public void getPeople(User user,int type,int currentid,LoadMode loadMode){
        HashMap<String, String> params = new HashMap<>();
        params.put(TYPE_KEY, String.valueOf(type));
        // Example: type 1 and currentid 0 give BASE_URL + "site/transferrecordquery?" followed by
        // both pairs in HashMap order, each ending in '&'.
        params.put(CURRENT_ID_KEY, String.valueOf(currentid));
        String url= AssistantRequest.getUrl(HttpsURL.TRANSFER_RECORD_QUERY_URL, params);
        Request request= AssistantRequest.getInstance().getCommonRequest(user, url);
        request(request, loadMode);
    }
    /**
     * Reads stored records only; no network request is made.
     */
    public List<NewAddPeople> getAllLocalPeople(long user_id){
        return checkPeopleDao.getAllCheckAddPeople(user_id);
    }
    public void setRead(Long user_id){
        checkPeopleDao.setRead(user_id);
    }
}
