/*
 * Stores rooms under a unit, per user. Reads and deletes filter on both the user id and the unit
 * id, and saves stamp those two ids onto each room.
 */
package com.jalnelix.police.assistant.dao.impl;

import com.jalnelix.police.assistant.bean.Room;
import com.jalnelix.police.assistant.dao.BaseDao;
import com.jalnelix.police.assistant.dao.RoomDao;

import java.util.List;

public class RoomDaoImpl extends BaseDaoImpl<Room>
        implements BaseDao<Room>,RoomDao {
    @Override
    public List<Room> getAllRooms(long user_id, long unit_id) {
        StringBuilder stringBuilder=new StringBuilder();
        stringBuilder.append("userId").append("=?")
                .append(" AND ")
                .append("unitId").append("=?");
        return from().where(stringBuilder.toString(), user_id,unit_id)
                .execute();
    }

    /**
     * Stamps each room with the given user and unit ids, replacing what it carried, and saves it
     * on its own without a transaction; an empty list writes nothing.
     */
    @Override
    public void saveRooms(List<Room> roomList, long user_id, long unit_id) {
        for(Room room:roomList){
            room.user_id=user_id;
            room.unit_id=unit_id;
            room.save();
        }
    }

    /**
     * Removes only the rooms of that unit for the user.
     */
    @Override
    public void cleanUserTable(long user_id, long unit_id) {
        StringBuilder stringBuilder=new StringBuilder();
        stringBuilder.append("userId").append("=?")
                .append(" AND ")
                .append("unitId").append("=?");
        deletes().where(stringBuilder.toString(), user_id,unit_id)
                .execute();
    }
}
