/*
 * Keeps a per-user table of HPeople records. saveHPeoples runs in a transaction and matches each
 * incoming record to a stored one by user, room id and card id. It merges the incoming values into
 * the stored record, copying only fields that are not null, or inserts the record when nothing
 * matches. Reads, the count and deletes filter on the user id alone.
 */
package com.jalnelix.police.assistant.dao.impl;

import com.jalnelix.police.assistant.bean.HPeople;
import com.jalnelix.police.assistant.dao.BaseDao;
import com.jalnelix.police.assistant.dao.WarmNotcieDao;
import com.jalnelix.police.assistant.inter.Transaction;

import java.util.ArrayList;
import java.util.List;

public class WarmNoticeDaoImpl extends BaseDaoImpl<HPeople>
        implements BaseDao<HPeople>, WarmNotcieDao {
    @Override
    public List<HPeople> getWarmNoticesByUser(long userId) {
        return from().where("userId=?", userId).execute();
    }

    /**
     * Counts every row of the user by loading the full list; a null list counts as 0.
     */
    @Override
    public int getCountHighRiskPeople(long user_id) {
        List<HPeople> list=getWarmNoticesByUser(user_id);
        return list==null?0:list.size();
    }

    @Override
    public void cleanTable(long userId) {
        deletes().where("userId=?", userId).execute();
    }

    @Override
    public void saveHPeoples(final List<HPeople> hPeopleList, final long userId) {
        transaction(new Transaction() {
            @Override
            public void run() {
                HPeople _oldPeople=null;
                //覆盖更新,通过房间id和身份证号去定位一个人
                for(HPeople hPeople:hPeopleList){
                    _oldPeople=getPeopleByCardId(userId, hPeople.roomid, hPeople.cardId);
                    // A null incoming field keeps the stored value, and any other value replaces
                    // it. Example: stored name A with phone P, merged with incoming name B and
                    // phone null, gives name B and phone P.
                    if(_oldPeople!=null){
                        _oldPeople.address=hPeople.address==null?_oldPeople.address:hPeople.address;
                        _oldPeople.birthday=hPeople.birthday==null?_oldPeople.birthday:hPeople.birthday;
                        _oldPeople.dangerousInfo=hPeople.dangerousInfo==null?
                                _oldPeople.dangerousInfo:hPeople.dangerousInfo;
                        _oldPeople.dep_name=hPeople.dep_name==null?_oldPeople.dep_name:hPeople.dep_name;
                        _oldPeople.dangerousLv = hPeople.dangerousLv==null?
                                _oldPeople.dangerousLv:hPeople.dangerousLv;
                        _oldPeople.mobilePhone = hPeople.mobilePhone==null?
                                _oldPeople.mobilePhone:hPeople.mobilePhone;
                        _oldPeople.name=hPeople.name==null?_oldPeople.name:hPeople.name;
                        _oldPeople.pic_1=hPeople.pic_1==null?_oldPeople.pic_1:hPeople.pic_1;
                        _oldPeople.pic_2=hPeople.pic_2==null?_oldPeople.pic_2:hPeople.pic_2;
                        _oldPeople.roomid=hPeople.roomid==null?_oldPeople.roomid:hPeople.roomid;
                        // sex is copied as it is, without the null check used for the fields
                        // above.
                        _oldPeople.sex=hPeople.sex;
                    }else {
                        // With no match the incoming object gets the user id and is saved as a new
                        // record, carrying whatever nulls it holds.
                        _oldPeople=hPeople;
                        _oldPeople.user_id = userId;
                    }
                    _oldPeople.save();
                }
            }
        });
    }

    /**
     * Routes a single record through the same list merge and transaction.
     */
    @Override
    public void saveHPeople(HPeople hPeople, long user_id) {
        ArrayList<HPeople> hPeoples=new ArrayList<>();
        hPeoples.add(hPeople);
        saveHPeoples(hPeoples, user_id);
    }

    /**
     * Uses the same key as the merge lookup, and the arguments are bound as user id, card id, room
     * id to follow the placeholder order.
     */
    @Override
    public HPeople getPeopleByCardId(long userid, Long roomid, String cardid) {
        StringBuilder stringBuilder=new StringBuilder();
        stringBuilder.append("userId").append("=?")
                .append(" AND ")
                .append("cardId").append("=?")
                .append(" AND ")
                .append("roomid").append("=?");
        return from().where(stringBuilder.toString(), userid ,cardid,roomid).executeSingle();
    }

}
