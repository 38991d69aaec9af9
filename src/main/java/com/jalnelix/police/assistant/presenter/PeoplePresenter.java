/*
 * Fetches, stores and reads the people of one room for one user. The network result reaches the
 * view through SimplePresenter.request, and stored rows are keyed by both user id and room id.
 */
package com.jalnelix.police.assistant.presenter;

import com.jalnelix.police.assistant.bean.People;
import com.jalnelix.police.assistant.bean.User;
import com.jalnelix.police.assistant.dao.PeopleDao;
import com.jalnelix.police.assistant.dao.impl.PeopleDaoImple;
import com.jalnelix.police.assistant.inter.ISimpleView;
import com.jalnelix.police.assistant.inter.Transaction;
import com.jalnelix.police.assistant.net.AssistantRequest;
import com.jalnelix.police.assistant.net.HttpsURL;
import com.jalnelix.police.assistant.vo.LoadMode;

import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

public class PeoplePresenter extends SimplePresenter {
    public static final String ROOM_ID_KEY = "roomid";
    private PeopleDao peopleDao =  new PeopleDaoImple();

    public PeoplePresenter(ISimpleView simpleView) {
        super(simpleView);
    }

    /**
     * roomid goes out as the roomid query parameter, for example 15 as "15"; the answer arrives
     * later on the view.
     */
    public void getPeople(User user, long roomid, LoadMode loadMode) {
        HashMap<String, String> map = new HashMap<>();
        map.put(ROOM_ID_KEY, String.valueOf(roomid));
        String url = AssistantRequest.getUrl(HttpsURL.PEOPLE_URL, map);
        Request request = AssistantRequest.getInstance().getCommonRequest(user, url);
        request(request, loadMode);
    }
    public void savePeople(final List<People> peopleList, final long user_id, final long room_id){
        // Only this user's rows for this room are cleaned before saving, so other rooms keep their
        // people, and saving the same room again replaces its rows instead of duplicating them.
        peopleDao.transaction(new Transaction() {
            @Override
            public void run() {
                peopleDao.cleanUserTable(user_id,room_id);
                peopleDao.savePeople(peopleList,user_id,room_id);
            }
        });
    }
    public List<People> getLocalPeople(long user_id, long roomid){
        return  peopleDao.getAllPeople(user_id,roomid);
    }
}
