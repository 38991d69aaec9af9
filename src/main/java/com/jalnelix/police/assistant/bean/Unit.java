/*
 * Stores a residential unit as a row of the pa_unit table through ActiveAndroid and lets it pass
 * between Android components as a Parcelable. Each unit is tied to one user and one building
 * through id columns declared notNull, with column names taken from the nested Property constants.
 * Parcelling writes and reads four fields in one fixed order, and compareTo gives a sort order for
 * lists of units.
 */
package com.jalnelix.police.assistant.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "pa_unit")
public class Unit extends Model implements Parcelable, Cloneable, Comparable<Unit> {
    /**
     * 单元名
     */
    @Column(name = Unit.Property.BUILDNAME)
    public String unitname;

    /**
     * 单元ID
     */
    @Column(name = Unit.Property.UNIT_ID)
    public Long unitid;

    /**
     * 所属用户
     */
    @Column(name = "userId", notNull = true)
    public Long user_id;

    /**
     * 所属楼栋
     */
    @Column(name = Unit.Property.BUILDING_ID, notNull = true)
    public Long building_id = null;

    /**
     * user_id starts null; its column is declared notNull, so saving before a caller sets it
     * breaks that constraint.
     */
    public Unit() {
        this.user_id = null;
    }

    /**
     * Reads in exactly the order writeToParcel writes: user_id, building_id, unitname, unitid.
     * Changing one side without the other shifts values into the wrong fields. The Model row id is
     * not parcelled.
     */
    protected Unit(Parcel in) {
        this.user_id = (Long) in.readValue(Long.class.getClassLoader());
        this.building_id = (Long) in.readValue(Long.class.getClassLoader());
        this.unitname = in.readString();
        this.unitid = (Long) in.readValue(Long.class.getClassLoader());
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        Unit unit = (Unit) super.clone();
        if (this.building_id != null) {
            unit.building_id = this.building_id.longValue();
        }
        if (this.user_id != null) {
            unit.user_id = this.user_id.longValue();
        }
        if (this.unitid != null) {
            unit.unitid = this.unitid.longValue();
        }
        return super.clone();
    }

    @Override
    public int compareTo(Unit another) {
        // Units without a name come first, then units without an id; the rest go by id.
        if (TextUtils.isEmpty(this.unitname) || TextUtils.isEmpty(another.unitname)) {
            return Boolean.compare(!TextUtils.isEmpty(this.unitname), !TextUtils.isEmpty(another.unitname));
        }
        // Both names are non-empty here. For example, an id of null against 5 gives
        // Boolean.compare(false, true) = -1, so the unit without an id sorts first.
        if (this.unitid == null || another.unitid == null) {
            return Boolean.compare(this.unitid != null, another.unitid != null);
        }
        return (int) (this.unitid - another.unitid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the Long fields so that null ids survive the round trip.
        dest.writeValue(this.user_id);
        dest.writeValue(this.building_id);
        dest.writeString(this.unitname);
        dest.writeValue(this.unitid);
    }

    public static final Creator<Unit> CREATOR = new Creator<Unit>() {
        @Override
        public Unit createFromParcel(Parcel source) {
            return new Unit(source);
        }

        @Override
        public Unit[] newArray(int size) {
            return new Unit[size];
        }
    };

    public static class Property extends BaseProperty {
        public static final String BUILDING_ID = "buildingId";//外键楼栋

        public static final String BUILDNAME = "unitname";//单元名

        public static final String UNIT_ID = "unitId";//单元ID
    }
}
