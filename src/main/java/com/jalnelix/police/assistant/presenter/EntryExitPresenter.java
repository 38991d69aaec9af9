package com.jalnelix.police.assistant.presenter;

import com.jalnelix.police.assistant.bean.User;
import com.jalnelix.police.assistant.inter.ISimpleView;
import com.jalnelix.police.assistant.net.AssistantRequest;
import com.jalnelix.police.assistant.net.HttpsURL;
import com.jalnelix.police.assistant.vo.LoadMode;

import java.util.HashMap;

import okhttp3.Request;

/**
 * Requests entry and exit records for a card within a room, sending roomid and cardId as query
 * parameters; it keeps no local store.
 */
public class EntryExitPresenter extends SimplePresenter {
    public static final String ROOM_ID_KEY="roomid";
    /**
     * InfoPresenter also uses this key and ROOM_ID_KEY for its request.
     */
    public static final String CARD_ID_KEY="cardId";



    public EntryExitPresenter(ISimpleView simpleView) {
        super(simpleView);
    }

    public void getEntryExitRecord(User user,String cardid,long roomid,LoadMode loadMode){
        HashMap<String, String> params = new HashMap<>();
        params.put(ROOM_ID_KEY, String.valueOf(roomid));
        // String.valueOf turns a null cardid into the text "null"; InfoPresenter puts its cardId
        // in as is.
        params.put(CARD_ID_KEY, String.valueOf(cardid));
        String url= AssistantRequest.getUrl(HttpsURL.EXIT_ENTRY_RECORD_URL, params);
        Request request= AssistantRequest.getInstance().getCommonRequest(user, url);
        request(request, loadMode);
    }

}
