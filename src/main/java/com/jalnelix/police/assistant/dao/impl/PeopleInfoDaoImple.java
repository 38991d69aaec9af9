/*
 * Holds the detail record for one person. getPeopleInfo expects a single row per user and person,
 * savePeople writes both keys onto the record before saving it, and cleanUserTable removes that
 * person's details.
 */
package com.jalnelix.police.assistant.dao.impl;

import com.jalnelix.police.assistant.bean.PeopleInfo;
import com.jalnelix.police.assistant.dao.BaseDao;
import com.jalnelix.police.assistant.dao.PeopleInfoDao;

/**
 * Stores PeopleInfo rows, scoped by user and people_id (the peopleId column).
 */
public class PeopleInfoDaoImple extends BaseDaoImpl<PeopleInfo>
        implements BaseDao<PeopleInfo>,PeopleInfoDao {
    @Override
    public PeopleInfo getPeopleInfo(long user_id, long people_id) {
        StringBuilder stringBuilder=new StringBuilder();
        stringBuilder.append("userId").append("=?")
                .append(" AND ")
                .append("peopleId").append("=?");
        return from().where(stringBuilder.toString(), user_id,people_id)
                .executeSingle();
    }

    /**
     * The arguments replace any people_id and user_id already on the record, so it is always
     * stored under the given keys.
     */
    @Override
    public void savePeople(PeopleInfo peopleInfo, long user_id, long people_id) {
        peopleInfo.people_id=people_id;
        peopleInfo.user_id=user_id;
        peopleInfo.save();
    }

    /**
     * Deletes the detail rows of one person for this user while other people keep theirs.
     */
    @Override
    public void cleanUserTable(long user_id, long people_id) {
        StringBuilder stringBuilder=new StringBuilder();
        stringBuilder.append("userId").append("=?")
                .append(" AND ")
                .append("peopleId").append("=?");
        deletes().where(stringBuilder.toString(), user_id,people_id)
                .execute();
    }
}
