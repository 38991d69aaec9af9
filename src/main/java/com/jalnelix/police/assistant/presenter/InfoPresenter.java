package com.jalnelix.police.assistant.presenter;

import com.jalnelix.police.assistant.bean.PeopleInfo;
import com.jalnelix.police.assistant.bean.User;
import com.jalnelix.police.assistant.dao.PeopleInfoDao;
import com.jalnelix.police.assistant.dao.impl.PeopleInfoDaoImple;
import com.jalnelix.police.assistant.inter.ISimpleView;
import com.jalnelix.police.assistant.net.AssistantRequest;
import com.jalnelix.police.assistant.net.HttpsURL;
import com.jalnelix.police.assistant.vo.LoadMode;

import java.util.HashMap;

import okhttp3.Request;

/**
 * Requests a person's details for a card and room from the info endpoint, and reads a stored
 * PeopleInfo by user id and people id.
 */
public class InfoPresenter extends SimplePresenter {
   private PeopleInfoDao peopleInfoDao;

    public InfoPresenter(ISimpleView simpleView) {
        super(simpleView);
        peopleInfoDao=new PeopleInfoDaoImple();
    }

    public void getPeopleInfo(User user, String cardId,long roomId, LoadMode loadMode){
        HashMap<String, String> params = new HashMap<>();
        params.put(EntryExitPresenter.ROOM_ID_KEY, String.valueOf(roomId));
        // cardId is put in unchanged; a null value becomes the text "null" when getUrl appends it.
        params.put(EntryExitPresenter.CARD_ID_KEY, cardId);
        String url= AssistantRequest.getUrl(HttpsURL.INFO_URL, params);
        Request request= AssistantRequest.getInstance().getCommonRequest(user, url);
        request(request, loadMode);
    }
    /**
     * Reads stored data only; no request is made.
     */
    public PeopleInfo getLocalPeopleInfo(long user_id,long people_id){
        return peopleInfoDao.getPeopleInfo(user_id,people_id);
    }
}
