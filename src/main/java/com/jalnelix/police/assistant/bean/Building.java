/*
 * Maps one building to a row of the pa_building table through ActiveAndroid's Model, and carries
 * it between Android components as a Parcelable. The nested Property constants give the column
 * names, and the user id name comes from BaseProperty. writeToParcel and the Parcel constructor
 * must keep the same four-field order. compareTo lets a list of buildings be sorted.
 */
package com.jalnelix.police.assistant.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "pa_building")
public class Building extends Model implements Parcelable, Cloneable, Comparable<Building> {
    /**
     * The column names used by the annotations below: buildid is stored under "buildId", and
     * user_id uses BaseProperty's "userId".
     */
    public static class Property extends BaseProperty {
        public static final String BUILDING_ID = "buildId";
        public static final String BUILDNAME   = "buildname";
        public static final String COMMUNITY_ID= "communityId";
    }
    /**
     * The column is created NOT NULL, so user_id must be set before a save.
     */
    @Column(name = Property.USER_ID, notNull = true)
    public Long user_id;
    @Column(name = Property.BUILDNAME)
    public String buildname;
    @Column(name = Property.BUILDING_ID)
    public Long buildid;
    /**
     * Also a NOT NULL column, like user_id.
     */
    @Column(name = Property.COMMUNITY_ID, notNull = true)
    public Long community_id;

    @Override
    public Object clone() throws CloneNotSupportedException {
        Building clone = (Building) super.clone();
        if (this.community_id != null) {
            clone.community_id = this.community_id;
        }
        if (this.buildid != null) {
            clone.buildid = this.buildid;
        }
        if (this.user_id != null) {
            clone.user_id = this.user_id;
        }
        return clone;
    }

    /**
     * Buildings with a null or empty name come first, then those with a null buildid. Otherwise
     * the order is by buildid alone, and the name text plays no part.
     */
    @Override
    public int compareTo(Building another) {
        // Two unnamed buildings give Boolean.compare(false, false) = 0, so they compare equal
        // whatever their buildids. A named building against an unnamed one gives compare(true,
        // false) = 1, which places the named one after.
        if (TextUtils.isEmpty(this.buildname) || TextUtils.isEmpty(another.buildname)) {
            return Boolean.compare(!TextUtils.isEmpty(this.buildname), !TextUtils.isEmpty(another.buildname));
        }
        if (this.buildid == null || another.buildid == null) {
            // With buildids 7 and null this gives compare(true, false) = 1, so the numbered
            // building sorts after the one without a number.
            return Boolean.compare(this.buildid != null, another.buildid != null);
        }
        return this.buildid.compareTo(another.buildid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Long fields go through writeValue so that null survives the round trip. This order
        // must match the Parcel constructor field for field.
        dest.writeValue(this.user_id);
        dest.writeString(this.buildname);
        dest.writeValue(this.buildid);
        dest.writeValue(this.community_id);
    }

    public Building() {
    }

    protected Building(Parcel in) {
        // Reads in exactly the order writeToParcel wrote. A mismatch here would shift every later
        // field.
        this.user_id = (Long) in.readValue(Long.class.getClassLoader());
        this.buildname = in.readString();
        this.buildid = (Long) in.readValue(Long.class.getClassLoader());
        this.community_id = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Android uses this to rebuild a Building from a Parcel. newArray only allocates an array
     * filled with nulls.
     */
    public static final Parcelable.Creator<Building> CREATOR = new Parcelable.Creator<Building>() {
        @Override
        public Building createFromParcel(Parcel source) {
            return new Building(source);
        }

        @Override
        public Building[] newArray(int size) {
            return new Building[size];
        }
    };
}
