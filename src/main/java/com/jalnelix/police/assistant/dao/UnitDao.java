/*
 * Adds Unit operations scoped by user and building: listing, clearing, and bulk saving under both
 * ids.
 */
package com.jalnelix.police.assistant.dao;

import com.jalnelix.police.assistant.bean.Unit;

import java.util.List;

public interface UnitDao extends BaseDao<Unit> {
    List<Unit> getAllUnits(long userid, long buildingid);

    void cleanTable(long userid, long buildingid);

    void saveUnits(List<Unit> units, long userid, long buildingid);
}
