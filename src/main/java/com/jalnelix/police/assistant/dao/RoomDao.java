/*
 * Adds Room operations scoped by user and unit: listing, bulk saving under both ids, and clearing.
 */
package com.jalnelix.police.assistant.dao;

import com.jalnelix.police.assistant.bean.Room;

import java.util.List;

public interface RoomDao extends BaseDao<Room> {
    List<Room> getAllRooms(long userid, long unitid);

    void saveRooms(List<Room> rooms, long userid, long unitid);

    void cleanUserTable(long userid, long unitid);
}
