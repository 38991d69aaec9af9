/*
 * Keeps detected NewAddPeople records per user, with the readed column marking new rows as 0 and
 * read rows as 1. Saving is an upsert inside one transaction, matched on user, room and card id.
 * The unread list and count filter on readed=0, setRead sets 1, and cleanTable deletes the user's
 * rows.
 */
package com.jalnelix.police.assistant.dao.impl;

import com.jalnelix.police.assistant.bean.NewAddPeople;
import com.jalnelix.police.assistant.dao.BaseDao;
import com.jalnelix.police.assistant.dao.CheckPeopleDao;
import com.jalnelix.police.assistant.inter.Transaction;

import java.util.ArrayList;
import java.util.List;

public class CheckPeopleDaoImpl extends BaseDaoImpl<NewAddPeople> implements BaseDao<NewAddPeople>, CheckPeopleDao {


    @Override
    public List<NewAddPeople> getAllCheckAddPeople(long userid) {
        StringBuilder sb = new StringBuilder();
        sb.append("userId").append("=?");
        // Rows with the largest Id come first.
        return from().where(sb.toString(), userid).orderBy("Id" + " DESC ").execute();
    }

    @Override
    public List<NewAddPeople> getNewCheckAddPeople(long userid) {
        StringBuilder sb = new StringBuilder();
        sb.append("userId").append("=?")
                .append(" AND ").append("readed").append("=?");
        return from().where(sb.toString(), userid, 0).execute();
    }

    @Override
    public int getCountNewAddPeople(long userid) {
        List<NewAddPeople> peoples = getNewCheckAddPeople(userid);
        // The count comes from loading the whole unread list; a user with no unread rows gets 0.
        return peoples == null ? 0 : peoples.size();
    }

    @Override
    public void saveNewAddPeoples(final List<NewAddPeople> newAddPeoples, final long userid) {
        transaction(new Transaction() {

            @Override
            public void run() {
                for (NewAddPeople newAddPeople : newAddPeoples) {
                    // This lookup runs inside the open transaction, so it also sees rows inserted
                    // earlier in this loop. Two entries with the same card and room in one list
                    // therefore end as a single row holding the later entry's fields.
                    NewAddPeople _oldPeople = getPeopleByCardId(userid, newAddPeople.roomid,
                            newAddPeople.cardId);

                    if (_oldPeople != null) {
                        _oldPeople.address = newAddPeople.address;
                        _oldPeople.birthday = newAddPeople.birthday;
                        _oldPeople.dangerousInfo = newAddPeople.dangerousInfo;
                        _oldPeople.dep_name = newAddPeople.dep_name;
                        _oldPeople.dangerousLv = newAddPeople.dangerousLv;
                        _oldPeople.mobilePhone = newAddPeople.mobilePhone;
                        _oldPeople.name = newAddPeople.name;
                        _oldPeople.pic_1 = newAddPeople.pic_1;
                        _oldPeople.pic_2 = newAddPeople.pic_2;
                        _oldPeople.roomid = newAddPeople.roomid;
                        _oldPeople.sex = newAddPeople.sex;
                        // Resetting readed to 0 makes an updated person count as new again until
                        // the next setRead.
                        _oldPeople.readed = 0;
                        _oldPeople.roomno = newAddPeople.roomno;
                        _oldPeople.buildname = newAddPeople.buildname;
                        _oldPeople.unitname = newAddPeople.unitname;
                    } else {
                        // With no match, the incoming object itself is inserted with its own
                        // readed value, after being tied to userid.
                        _oldPeople = newAddPeople;
                        _oldPeople.user_id = userid;
                    }
                    _oldPeople.save();
                }
            }
        });
    }

    @Override
    public void saveNewAddPeoples(NewAddPeople newAddPeople, long userid) {
        List<NewAddPeople> newAddPeoples = new ArrayList<NewAddPeople>();
        newAddPeoples.add(newAddPeople);
        // Wrapping the person in a list sends it through the same upsert and transaction.
        saveNewAddPeoples(newAddPeoples, userid);
    }

    @Override
    public void cleanTable(long userid) {

        StringBuilder sb = new StringBuilder();
        sb.append("userId").append("=?");
        deletes().where(sb.toString(), userid).execute();
    }

    @Override
    public void setRead(long userid) {
        StringBuilder isReadStr = new StringBuilder();
        isReadStr.append("readed").append("=").append(1);
        StringBuilder sb = new StringBuilder();
        // The id is appended as text, not bound. For example, userid 42 gives userId=42, and every
        // row of that user gets readed=1.
        sb.append("userId").append("=").append(userid);
        update().set(isReadStr.toString()).where(sb.toString()).execute();
    }


    @Override
    public NewAddPeople getPeopleByCardId(long userid, Long roomid,
                                          String cardid) {

        StringBuilder sb = new StringBuilder();
        sb.append("userId").append("=?")
                .append(" AND ").append("cardId").append("=?")
                .append(" AND ").append("roomid").append("=?");
        // Values bind in placeholder order: userid, cardid, roomid. executeSingle returns one
        // matching row, or null when none matches.
        return from().where(sb.toString(),
                userid, cardid, roomid).executeSingle();
    }

}
