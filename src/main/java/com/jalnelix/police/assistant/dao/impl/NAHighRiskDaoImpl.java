/*
 * Keeps a per-user table of high-risk people with an unread flag. savePeoples runs in one
 * transaction and matches each incoming record to a stored row by user, room id and card id. It
 * then overwrites that row or inserts the record, and marks it unread either way.
 * getNewNAHighRiskPeople and getCountHighRiskPeople see only unread rows, and setRead clears the
 * flag for all of a user's rows.
 */
package com.jalnelix.police.assistant.dao.impl;

import com.jalnelix.police.assistant.bean.NAHighRiskPeople;
import com.jalnelix.police.assistant.dao.BaseDao;
import com.jalnelix.police.assistant.dao.NAHighRiskPeopleDao;
import com.jalnelix.police.assistant.inter.Transaction;

import java.util.ArrayList;
import java.util.List;

public class NAHighRiskDaoImpl extends BaseDaoImpl<NAHighRiskPeople>
        implements BaseDao<NAHighRiskPeople>,NAHighRiskPeopleDao{

    /**
     * Returns every row of the user, read or unread, with the highest id first.
     */
    @Override
    public List<NAHighRiskPeople> getAllNAHighRiskPeople(long user_id) {
        StringBuilder stringBuilder=new StringBuilder();
        stringBuilder.append("userId").append("=?");
        return from().where(stringBuilder.toString(), user_id)
                .orderBy("Id desc ")
                .execute();
    }

    /**
     * Uses the same ordering as getAllNAHighRiskPeople but keeps only rows whose readed is 0; the
     * bound values follow the placeholder order, user id then 0.
     */
    @Override
    public List<NAHighRiskPeople> getNewNAHighRiskPeople(long user_id) {
        StringBuilder stringBuilder=new StringBuilder();
        stringBuilder.append("userId").append("=?")
                .append(" AND ")
                .append("readed").append("=?");
        return from().where(stringBuilder.toString(), user_id,0)
                .orderBy("Id desc ")
                .execute();
    }

    /**
     * Counts unread rows only, by loading them through getNewNAHighRiskPeople, and a null result
     * counts as 0. Example: after three new people are saved the count is 3, and after setRead it
     * is 0. Re-saving one of them brings it back to 1, because the save resets readed.
     */
    @Override
    public int getCountHighRiskPeople(long user_id) {
        List<NAHighRiskPeople> list=getNewNAHighRiskPeople(user_id);
        return list==null?0:list.size();
    }

    @Override
    public void savePeoples(final List<NAHighRiskPeople> highRiskPeoples, final long user_id) {
        // The whole loop runs inside one transaction callback, so the lookup and the save for
        // every record share it.
        transaction(new Transaction() {
            @Override
            public void run() {
                NAHighRiskPeople _oldPeople=null;
                for(NAHighRiskPeople highRiskPeople:highRiskPeoples){
                    _oldPeople=getPeopleByCardId(user_id,highRiskPeople.roomid, highRiskPeople.cardId);
                    // On a match every field is overwritten with the incoming value, nulls
                    // included, and the stored object is the one saved. user_id is left alone
                    // because the lookup already matched it.
                    if(_oldPeople!=null){
                        _oldPeople.address=highRiskPeople.address;
                        _oldPeople.birthday=highRiskPeople.birthday;
                        _oldPeople.dangerousInfo=highRiskPeople.dangerousInfo;
                        _oldPeople.dep_name=highRiskPeople.dep_name;
                        _oldPeople.dangerousLv=highRiskPeople.dangerousLv;
                        _oldPeople.mobilePhone=highRiskPeople.mobilePhone;
                        _oldPeople.name=highRiskPeople.name;
                        _oldPeople.pic_1=highRiskPeople.pic_1;
                        _oldPeople.pic_2=highRiskPeople.pic_2;
                        _oldPeople.roomid=highRiskPeople.roomid;
                        _oldPeople.sex=highRiskPeople.sex;
                        // Resetting to unread makes an updated person count as new again.
                        _oldPeople.readed=0;//已读未读
                        _oldPeople.roomno=highRiskPeople.roomno;
                        _oldPeople.buildname=highRiskPeople.buildname;
                        _oldPeople.unitname=highRiskPeople.unitname;
                    }else {
                        // With no match the caller's own object is stamped with the user id and
                        // unread state and then saved, so the caller sees those changes.
                        _oldPeople=highRiskPeople;
                        _oldPeople.user_id=user_id;
                        _oldPeople.readed=0;
                    }
                    _oldPeople.save();
                }
            }
        });
    }

    @Override
    public void savePeople(NAHighRiskPeople hrAddPeople, long user_id) {
        // Wraps the single record in a list so it takes the same match-or-insert path and
        // transaction.
        ArrayList<NAHighRiskPeople> hrPeoples=new ArrayList<>();
        hrPeoples.add(hrAddPeople);
        savePeoples(hrPeoples, user_id);
    }

    /**
     * The lookup key is the triple user id, card id, room id, and the arguments are bound in that
     * order to match the placeholders. Only a single row is returned.
     */
    @Override
    public NAHighRiskPeople getPeopleByCardId(long userId, Long roomId,String cardId){
        StringBuilder stringBuilder=new StringBuilder();
        stringBuilder.append("userId").append("=?")
                .append(" AND ")
                .append("cardId").append("=?")
                .append(" AND ")
                .append("roomid").append("=?");
        return from().where(stringBuilder.toString(), userId,cardId,roomId)
                .executeSingle();
    }

    /**
     * Deletes all of the user's rows, read or unread.
     */
    @Override
    public void cleanTable(long user_id) {
        StringBuilder stringBuilder=new StringBuilder();
        stringBuilder.append("userId"+"=?");
        deletes().where(stringBuilder.toString(), user_id)
                .execute();
    }

    /**
     * Sets readed to 1 for every row of the user whatever its current state, so
     * getCountHighRiskPeople then returns 0.
     */
    @Override
    public void setRead(long user_id) {
        StringBuilder stringBuilderIsRead=new StringBuilder();
        stringBuilderIsRead.append("readed"+"="+1);
        StringBuilder stringBuilderWhere=new StringBuilder();
        stringBuilderWhere.append("userId"+"="+user_id);
        update().set(stringBuilderIsRead.toString()).where(stringBuilderWhere.toString()).execute();
    }
}
