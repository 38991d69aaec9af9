/*
 * Stores units under a building, per user, with the same scoped read, stamp-and-save and delete
 * pattern used for rooms and people.
 */
package com.jalnelix.police.assistant.dao.impl;

import com.jalnelix.police.assistant.bean.Unit;
import com.jalnelix.police.assistant.dao.BaseDao;
import com.jalnelix.police.assistant.dao.UnitDao;

import java.util.List;

public class UnitDaoImpl extends BaseDaoImpl<Unit>
        implements BaseDao<Unit>,UnitDao{
    @Override
    public List<Unit> getAllUnits(long user_id, long building_id) {
        StringBuilder stringBuilder=new StringBuilder();
        stringBuilder.append("userId").append("=?")
                .append(" AND ")
                .append("buildingId").append("=?");
        return from().where(stringBuilder.toString(), user_id,building_id)
                .execute();
    }

    /**
     * Each unit gets the given user and building ids before it is saved, so the list's own values
     * are replaced. Saves run one by one with no transaction.
     */
    @Override
    public void saveUnits(List<Unit> unitList, long user_id, long building_id) {
        for(Unit unit:unitList){
            unit.user_id=user_id;
            unit.building_id=building_id;
            unit.save();
        }
    }

    /**
     * Deletes only the units of that building for this user.
     */
    @Override
    public void cleanTable(long user_id, long building_id) {
        StringBuilder stringBuilder=new StringBuilder();
        stringBuilder.append("userId").append("=?")
                .append(" AND ")
                .append("buildingId").append("=?");
        deletes().where(stringBuilder.toString(), user_id,building_id)
                .execute();
    }
}
