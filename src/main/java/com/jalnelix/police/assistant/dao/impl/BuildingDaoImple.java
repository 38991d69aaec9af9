/*
 * Scopes Building rows by both user and community. Reads and deletes filter on userId and
 * communityId, and saving stamps both ids onto each building before writing it.
 */
package com.jalnelix.police.assistant.dao.impl;

import com.jalnelix.police.assistant.bean.Building;
import com.jalnelix.police.assistant.dao.BaseDao;
import com.jalnelix.police.assistant.dao.BuildingDao;

import java.util.List;

public class BuildingDaoImple extends BaseDaoImpl<Building> implements BaseDao<Building>, BuildingDao {

    @Override
    public List<Building> getAllBuilding(long userid, long communityid) {
        StringBuilder sb = new StringBuilder();
        sb.append("userId").append("=?")
                .append(" AND ").append("communityId").append("=?");
        // The where text is userId=? AND communityId=?, so userid and communityid bind in that
        // order.
        return from().where(sb.toString(), userid, communityid).execute();
    }

    @Override
    public void cleanUserTable(long userid, long communityid) {
        StringBuilder sb = new StringBuilder();
        sb.append("userId").append("=?")
                .append(" AND ").append("communityId").append("=?");
        deletes().where(sb.toString(), userid, communityid).execute();
    }

    @Override
    public void saveBuildings(List<Building> buildings, long userid, long communityid) {
        // Each building is saved on its own, outside transaction(); an empty list writes nothing.
        for (Building building : buildings) {
            building.user_id = userid;
            building.community_id = communityid;
            building.save();
        }
    }
}
