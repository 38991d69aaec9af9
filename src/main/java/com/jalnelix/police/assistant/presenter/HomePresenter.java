package com.jalnelix.police.assistant.presenter;

import com.jalnelix.police.assistant.bean.Dynamic;
import com.jalnelix.police.assistant.bean.User;
import com.jalnelix.police.assistant.dao.DynamicDao;
import com.jalnelix.police.assistant.dao.impl.DynamicDaoImpl;
import com.jalnelix.police.assistant.inter.ISimpleView;
import com.jalnelix.police.assistant.net.AssistantRequest;
import com.jalnelix.police.assistant.net.HttpsURL;
import com.jalnelix.police.assistant.vo.LoadMode;

import java.util.HashMap;

import okhttp3.Request;

/**
 * Fetches transfer records after a given current id. It keeps a Dynamic record per user locally,
 * reading it by user id and merging new data into it.
 */
public class HomePresenter extends SimplePresenter {
    private DynamicDao dynamicDao;

    public HomePresenter(ISimpleView simpleView) {
        super(simpleView);
        dynamicDao=new DynamicDaoImpl();
    }

    public Dynamic getDynamic(Long user_id){
        return dynamicDao.getDynamicByUser(user_id);
    }

    public void getTransferRecord(User user,int currentid,LoadMode loadMode){
        HashMap<String, String> params = new HashMap<>();
        // Reuses CheckPresenter's currentid key but targets the transfer-record endpoint, not the
        // query one.
        params.put(CheckPresenter.CURRENT_ID_KEY, String.valueOf(currentid));
        String url= AssistantRequest.getUrl(HttpsURL.TRANSFER_RECORD_URL, params);
        Request request= AssistantRequest.getInstance().getCommonRequest(user, url);
        request(request, loadMode);
    }
    public void saveDynamic(Dynamic dynamic,long userId){
        // The existing row is looked up first so an update goes into it through updateDynamic.
        // Only when none exists is the passed object itself given userId and saved, which changes
        // the caller's object.
        Dynamic _dynamic = dynamicDao.getDynamicByUser(userId);
        if(_dynamic!=null){
            _dynamic.updateDynamic(dynamic);
        }
        else{
            _dynamic =dynamic;
            _dynamic.user_id=userId;
        }
        _dynamic.save();
    }

}
