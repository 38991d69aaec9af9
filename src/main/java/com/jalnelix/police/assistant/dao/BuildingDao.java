/*
 * Adds Building operations scoped by a user and community pair: listing, clearing, and bulk saving
 * under both ids.
 */
package com.jalnelix.police.assistant.dao;

import com.jalnelix.police.assistant.bean.Building;

import java.util.List;

public interface BuildingDao extends BaseDao<Building> {
    List<Building> getAllBuilding(long userid, long communityid);

    void cleanUserTable(long userid, long communityid);

    void saveBuildings(List<Building> buildings, long userid, long communityid);
}
