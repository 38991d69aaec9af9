package com.jalnelix.police.assistant.presenter;

import com.jalnelix.police.assistant.bean.Community;
import com.jalnelix.police.assistant.bean.User;
import com.jalnelix.police.assistant.dao.CommunityDao;
import com.jalnelix.police.assistant.dao.impl.CommunityDaoImpl;
import com.jalnelix.police.assistant.inter.ISimpleView;
import com.jalnelix.police.assistant.net.AssistantRequest;
import com.jalnelix.police.assistant.net.HttpsURL;
import com.jalnelix.police.assistant.vo.LoadMode;

import java.util.List;

import okhttp3.Request;

/**
 * Fetches the user's communities from the backend and reads the locally stored ones by user id.
 */
public class CommunityPresenter extends SimplePresenter {
    private CommunityDao communityDao;

    public CommunityPresenter(ISimpleView simpleView) {
        super(simpleView);
        communityDao =new CommunityDaoImpl();
    }
    public void getCommunity(User user,LoadMode loadMode){
        // No query parameters are sent; the request carries only the path and the user's
        // Authorization header.
        String url= AssistantRequest.getUrl(HttpsURL.COMMANAGER_URL);
        Request request= AssistantRequest.getInstance().getCommonRequest(user, url);
        request(request, loadMode);
    }
    /**
     * Reads local data only; nothing in this class writes it.
     */
    public List<Community> getLocalCommunitys(long user_id){
        return communityDao.getAllBeans(user_id);
    }
}
