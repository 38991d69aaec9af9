/*
 * Fetches, stores and reads the units of one building for one user. getUnit sends the building id
 * to the unit endpoint through SimplePresenter.request, and the local methods key units by user id
 * and building id.
 */
package com.jalnelix.police.assistant.presenter;

import com.jalnelix.police.assistant.bean.Unit;
import com.jalnelix.police.assistant.bean.User;
import com.jalnelix.police.assistant.dao.UnitDao;
import com.jalnelix.police.assistant.dao.impl.UnitDaoImpl;
import com.jalnelix.police.assistant.inter.ISimpleView;
import com.jalnelix.police.assistant.inter.Transaction;
import com.jalnelix.police.assistant.net.AssistantRequest;
import com.jalnelix.police.assistant.net.HttpsURL;
import com.jalnelix.police.assistant.vo.LoadMode;

import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

public class UnitPresenter extends SimplePresenter {
    public static final String BUILD_ID_KEY = "buildid";
    private UnitDao unitDao = new UnitDaoImpl();

    public UnitPresenter(ISimpleView simpleView) {
        super(simpleView);
    }

    /**
     * buildid is sent as the buildid query parameter, for example 3 as "3".
     */
    public void getUnit(User user, long buildid, LoadMode loadMode) {
        HashMap<String, String> map = new HashMap<>();
        map.put(BUILD_ID_KEY, String.valueOf(buildid));
        String url = AssistantRequest.getUrl(HttpsURL.UNIT_URL, map);
        Request request = AssistantRequest.getInstance().getCommonRequest(user, url);
        request(request, loadMode);
    }
    public List<Unit> getLocalUnits(Long user_id, long building_id){
        return unitDao.getAllUnits(user_id, building_id);
    }

    public void saveUnits(final List<Unit> units, final Long user_id, final Long building_id){
        // Inside one DAO transaction the rows for this user and building are cleared and then
        // saved, so the list replaces that building's units while other buildings stay.
        unitDao.transaction(new Transaction() {
            @Override public void run() {
                unitDao.cleanTable(user_id,building_id);
                unitDao.saveUnits(units,user_id,building_id);
            }
        });
    }
}
