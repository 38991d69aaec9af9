/*
 * Keeps MovePeople records per user with a readed flag: 0 marks a record as new, and setRead sets
 * 1 on all of a user's rows. Batches are saved as an upsert within one transaction, keyed on user,
 * room and card id. Resending a known person therefore updates that row instead of adding another.
 * The lists and counts of new records filter on readed=0, and cleanTable deletes the user's rows.
 */
package com.jalnelix.police.assistant.dao.impl;

import com.jalnelix.police.assistant.bean.MovePeople;
import com.jalnelix.police.assistant.dao.BaseDao;
import com.jalnelix.police.assistant.dao.MovePeopleDao;
import com.jalnelix.police.assistant.inter.Transaction;

import java.util.ArrayList;
import java.util.List;

public class MovePeopleDaoImpl extends BaseDaoImpl<MovePeople> implements BaseDao<MovePeople>, MovePeopleDao {


    @Override
    public List<MovePeople> getAllMovePeople(long userid) {
        StringBuilder sb = new StringBuilder();
        sb.append("userId").append("=?");
        // Largest Id first.
        return from().where(sb.toString(), userid).orderBy("Id" + " desc ").execute();
    }

    @Override
    public List<MovePeople> getNewMovePeople(long userid) {
        StringBuilder sb = new StringBuilder();
        sb.append("userId").append("=?")
                .append(" AND ").append("readed").append("=?");
        return from().where(sb.toString(), userid, 0).execute();
    }

    @Override
    public int getCountMovePeople(long userid) {
        List<MovePeople> peoples = getNewMovePeople(userid);
        // A user with no new rows gives 0.
        return peoples == null ? 0 : peoples.size();
    }


    @Override
    public void saveMovePeoples(final List<MovePeople> movePeoples, final long userid) {
        transaction(new Transaction() {

            @Override
            public void run() {
                for (MovePeople movePeople : movePeoples) {
                    // If several rows match, the orderBy(Id) in getPeopleByCardId makes the
                    // lowest-Id row the one that gets updated.
                    MovePeople _oldPeople = getPeopleByCardId(userid, movePeople.roomid,
                            movePeople.cardId);

                    if (_oldPeople != null) {
                        _oldPeople.address = movePeople.address;
                        _oldPeople.birthday = movePeople.birthday;
                        _oldPeople.dangerousInfo = movePeople.dangerousInfo;
                        _oldPeople.dep_name = movePeople.dep_name;
                        _oldPeople.dangerousLv = movePeople.dangerousLv;
                        _oldPeople.mobilePhone = movePeople.mobilePhone;
                        _oldPeople.name = movePeople.name;
                        _oldPeople.pic_1 = movePeople.pic_1;
                        _oldPeople.pic_2 = movePeople.pic_2;
                        _oldPeople.roomid = movePeople.roomid;
                        _oldPeople.sex = movePeople.sex;
                        // A refreshed person becomes unread again, so getCountMovePeople includes
                        // it. cardId and user_id keep their matched values.
                        _oldPeople.readed = 0;
                        _oldPeople.roomno = movePeople.roomno;
                        _oldPeople.buildname = movePeople.buildname;
                        _oldPeople.unitname = movePeople.unitname;
                    } else {
                        // Unmatched entries are inserted as given, with only user_id overwritten.
                        _oldPeople = movePeople;
                        _oldPeople.user_id = userid;
                    }
                    _oldPeople.save();
                }
            }
        });
    }

    @Override
    public void saveMovePeople(MovePeople movePeople, long userid) {
        List<MovePeople> moveAddPeoples = new ArrayList<MovePeople>();
        moveAddPeoples.add(movePeople);
        // Single saves reuse the batch path, so they get the same matching and the same
        // transaction.
        saveMovePeoples(moveAddPeoples, userid);
    }

    @Override
    public MovePeople getPeopleByCardId(long userid, Long roomid,
                                        String cardid) {
        StringBuilder sb = new StringBuilder();
        sb.append("userId").append("=?")
                .append(" AND ").append("cardId").append("=?")
                .append(" AND ").append("roomid").append("=?");
        // userid, cardid and roomid bind to userId, cardId and roomid in that order.
        return from().where(sb.toString(), userid, cardid,
                roomid).orderBy("Id").executeSingle();

    }

    @Override
    public void cleanTable(long userid) {
        StringBuilder sb = new StringBuilder();
        sb.append("userId").append("=?");
        // Removes every MovePeople row of the user, read or not.
        deletes().where(sb.toString(), userid).execute();
    }

    @Override
    public void setRead(long userid) {
        StringBuilder isReadStr = new StringBuilder();
        isReadStr.append("readed").append("=").append(1);
        StringBuilder sb = new StringBuilder();
        sb.append("userId").append("=").append(userid);
        // The condition text is built by concatenation. For example, userid 7 gives userId=7 with
        // SET readed=1.
        update().set(isReadStr.toString()).where(sb.toString()).execute();
    }
}
