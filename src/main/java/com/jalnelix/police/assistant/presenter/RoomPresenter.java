/*
 * Fetches, stores and reads the rooms of one unit for one user. getRoom sends the unit id to the
 * room endpoint through SimplePresenter.request, and the local methods key rooms by user id and
 * unit id.
 */
package com.jalnelix.police.assistant.presenter;

import com.jalnelix.police.assistant.bean.Room;
import com.jalnelix.police.assistant.bean.User;
import com.jalnelix.police.assistant.dao.RoomDao;
import com.jalnelix.police.assistant.dao.impl.RoomDaoImpl;
import com.jalnelix.police.assistant.inter.ISimpleView;
import com.jalnelix.police.assistant.inter.Transaction;
import com.jalnelix.police.assistant.net.AssistantRequest;
import com.jalnelix.police.assistant.net.HttpsURL;
import com.jalnelix.police.assistant.vo.LoadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

public class RoomPresenter extends SimplePresenter{
    public static final String UNIT_ID_KEY = "unitid";
    /**
     * mRoomDao is public, so callers can reach the DAO directly as well as through the methods
     * here.
     */
    public RoomDao mRoomDao = new RoomDaoImpl();
    public RoomPresenter(ISimpleView simpleView) {
        super(simpleView);
    }
    /**
     * unitId is sent as the unitid query parameter, for example 7 as "7".
     */
    public void getRoom(User user, long unitId, LoadMode loadMode) {
        HashMap<String, String> map = new HashMap<>();
        map.put(UNIT_ID_KEY, String.valueOf(unitId));
        String url = AssistantRequest.getUrl(HttpsURL.ROOM_URL, map);
        Request request = AssistantRequest.getInstance().getCommonRequest(user, url);
        request(request, loadMode);
    }
    public List<Room> getLocalRooms(long user_id, long unitid){
        return mRoomDao.getAllRooms(user_id,unitid);
    }
    /**
     * The clean and save both run in one DAO transaction; rows for other units stay, and repeat
     * saves for this unit replace its rows.
     */
    public void saveRooms(final ArrayList<Room> list,final long userId,final long unitId){
        mRoomDao.transaction(new Transaction() {
            @Override public void run() {
                mRoomDao.cleanUserTable(userId,unitId);
                mRoomDao.saveRooms(list,userId,unitId);
            }
        });
    }
}
