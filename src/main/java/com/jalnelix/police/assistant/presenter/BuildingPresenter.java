package com.jalnelix.police.assistant.presenter;

import com.jalnelix.police.assistant.bean.Building;
import com.jalnelix.police.assistant.bean.User;
import com.jalnelix.police.assistant.dao.BuildingDao;
import com.jalnelix.police.assistant.dao.impl.BuildingDaoImple;
import com.jalnelix.police.assistant.inter.ISimpleView;
import com.jalnelix.police.assistant.inter.Transaction;
import com.jalnelix.police.assistant.net.AssistantRequest;
import com.jalnelix.police.assistant.net.HttpsURL;
import com.jalnelix.police.assistant.vo.LoadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

/**
 * Loads a community's buildings two ways. getBuilding fetches them from the backend through the
 * inherited request, with the community id as a query parameter. getLocalBuildings and
 * saveBuildings read and replace the locally stored copy for one user and community.
 */
public class BuildingPresenter extends SimplePresenter {
    private BuildingDao buildingDao;
    /**
     * Query key sent to the building endpoint.
     */
    public static final String COMMUNITY_ID_KEY="communityid";


    public BuildingPresenter(ISimpleView simpleView) {
        super(simpleView);
        buildingDao =new BuildingDaoImple();
    }
    public void getBuilding(User user,int communityid,LoadMode loadMode){
        HashMap<String, String> params = new HashMap<>();
        params.put(COMMUNITY_ID_KEY, String.valueOf(communityid));
        // Example: communityid 12 gives BASE_URL + "site/building?communityid=12&".
        String url= AssistantRequest.getUrl(HttpsURL.VILLAGE_COMMANAGER_URL, params);
        Request request= AssistantRequest.getInstance().getCommonRequest(user, url);
        request(request, loadMode);
    }
    public List<Building> getLocalBuildings(long user_id,long community_id){
          return buildingDao.getAllBuilding(user_id,community_id);
    }
    public void saveBuildings(final ArrayList<Building> list, final long user_id, final long community_id){
        // Clearing runs before saving, so the stored rows for this user and community are replaced
        // rather than added to; both steps run inside the DAO's transaction call.
        buildingDao.transaction(new Transaction() {
            @Override
            public void run() {
                buildingDao.cleanUserTable(user_id,community_id);
                buildingDao.saveBuildings(list,user_id,community_id);
            }
        });
    }
}
