package com.activeandroid;

import android.database.sqlite.SQLiteDatabase;

/**
 * Stand-in for ActiveAndroid's base class (the library is not served here): a row of the table
 * named by the subclass's {@link com.activeandroid.annotation.Table}, keyed by the column "Id".
 */
public abstract class Model {
    private Long mId = null;

    public final Long getId() {
        return mId;
    }

    final void setId(long id) {
        mId = id;
    }

    /**
     * Inserts the object and takes the new row's id, or updates its row when it has one. As in
     * ActiveAndroid, a row that breaks a constraint is not stored and nothing is thrown.
     */
    public final void save() {
        SQLiteDatabase db = TableInfo.open(getClass());
        try {
            if (mId == null) {
                long id = db.insert(TableInfo.name(getClass()), null, TableInfo.values(this));
                if (id != -1) {
                    mId = id;
                }
            } else {
                db.update(TableInfo.name(getClass()), TableInfo.values(this), TableInfo.ID + "=?",
                        new String[]{mId.toString()});
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
