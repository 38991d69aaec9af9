/*
 * Stores the residents of a room per user; every query, save and delete is scoped by the pair of
 * user id and room id.
 */
package com.jalnelix.police.assistant.dao.impl;

import com.jalnelix.police.assistant.bean.People;
import com.jalnelix.police.assistant.dao.BaseDao;
import com.jalnelix.police.assistant.dao.PeopleDao;

import java.util.List;

public class PeopleDaoImple extends BaseDaoImpl<People>
        implements BaseDao<People>,PeopleDao {
    @Override
    public List<People> getAllPeople(long user_id, long room_id) {
        StringBuilder stringBuilder=new StringBuilder();
        stringBuilder.append("userId").append("=?")
                .append(" AND ")
                .append("roomId").append("=?");
        return from().where(stringBuilder.toString(), user_id,room_id)
                .execute();
    }

    /**
     * Overwrites each person's roomid and user_id with the arguments before saving, so whatever
     * the list carried is replaced. Rows are saved one by one without a transaction.
     */
    @Override
    public void savePeople(List<People> peopleList, long user_id, long room_id) {
        for(People people:peopleList){
            people.roomid=room_id;
            people.user_id=user_id;
            people.save();
        }
    }

    /**
     * Deletes only that room's people for the user and leaves other rooms untouched.
     */
    @Override
    public void cleanUserTable(long user_id, long room_id) {
        StringBuilder stringBuilder=new StringBuilder();
        stringBuilder.append("userId").append("=?")
                .append(" AND ")
                .append("roomId").append("=?");
        deletes().where(stringBuilder.toString(), user_id,room_id)
                .execute();
    }
}
