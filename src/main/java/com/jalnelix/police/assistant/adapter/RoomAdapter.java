/*
 * Lists rooms as rows of one text each, showing every room's room field in the shared single-text
 * row of SigleTextAdapter.
 */
package com.jalnelix.police.assistant.adapter;

import android.content.Context;

import com.jalnelix.police.assistant.bean.Room;

import java.util.List;

/**
 * 房间列表适配器
 */
public class RoomAdapter extends SigleTextAdapter<Room> {

    public RoomAdapter(Context context, List<Room> rooms) {
        super(context, rooms);
    }

    @Override
    String getText(Room room) {
        return room.room;
    }
}
