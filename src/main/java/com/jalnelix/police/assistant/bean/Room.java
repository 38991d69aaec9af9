/*
 * Holds a room row in table pa_room: a name plus nullable boxed ids for the room, its unit and its
 * user. It can be parceled, cloned and sorted. writeToParcel and the Parcel constructor must keep
 * the same four-field order.
 */
package com.jalnelix.police.assistant.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * user_id starts as null even though its column is declared notNull, so it needs a value before
 * the row is saved.
 */
@Table(name = "pa_room")
public class Room extends Model implements Parcelable, Cloneable, Comparable<Room> {

    /**
     * 用户ID
     */
    @Column(name = "userId", notNull = true)
    public Long user_id = null;

    /**
     * 房间名
     */
    @Column(name = "room")
    public String room;

    /**
     * 房间id
     */
    @Column(name = "roomId")
    public Long roomid;

    /**
     * 所属单元
     */
    @Column(name = "unitId")
    public Long unit_id;

    /**
     * super.clone copies every field. The Long ids are then unboxed and reboxed into equal
     * immutable values, and the null checks stop that unboxing from throwing NullPointerException.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        Room room = (Room) super.clone();
        if (roomid != null) {
            room.roomid = roomid.longValue();
        }
        if (user_id != null) {
            room.user_id = user_id.longValue();
        }
        if (unit_id != null) {
            room.unit_id = unit_id.longValue();
        }
        return room;
    }

    /**
     * Orders rooms by name using String.compareTo, so "101" sorts before "20". An empty or null
     * name sorts after every named room.
     */
    @Override
    public int compareTo(Room another) {
        // If either name is empty, the comparison uses the two emptiness flags. For example, "A"
        // against "" gives Boolean.compare(false, true), which is -1. Two empty names give 0.
        if (TextUtils.isEmpty(room) || TextUtils.isEmpty(another.room)) {
            return Boolean.compare(TextUtils.isEmpty(room), TextUtils.isEmpty(another.room));
        }
        return room.compareTo(another.room);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue keeps null ids as null. Room(Parcel) must read user_id, room, roomid and unit_id
     * in this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.user_id);
        dest.writeString(this.room);
        dest.writeValue(this.roomid);
        dest.writeValue(this.unit_id);
    }

    public Room() {
    }

    /**
     * Each readValue result is cast back to Long and may be null.
     */
    protected Room(Parcel in) {
        this.user_id = (Long) in.readValue(Long.class.getClassLoader());
        this.room = in.readString();
        this.roomid = (Long) in.readValue(Long.class.getClassLoader());
        this.unit_id = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Android uses this CREATOR to rebuild Room objects from a Parcel.
     */
    public static final Parcelable.Creator<Room> CREATOR = new Parcelable.Creator<Room>() {
        @Override
        public Room createFromParcel(Parcel source) {
            return new Room(source);
        }

        @Override
        public Room[] newArray(int size) {
            return new Room[size];
        }
    };

    /**
     * 列名常量
     */
    public static class Property extends BaseProperty {
        public static final String ROOM = "room";
        public static final String ROOM_ID = "roomId";
        public static final String UNIT_ID = "unitId";
    }
}
