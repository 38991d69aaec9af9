package com.activeandroid.query;

import com.activeandroid.Model;
import com.activeandroid.TableInfo;

/**
 * Part of the ActiveAndroid stand-in: the SET and WHERE parts of an UPDATE; the SET arguments are
 * bound before the WHERE ones.
 */
public final class Set {
    private final Class<? extends Model> mType;
    private final String mSet;
    private final Object[] mSetArgs;
    private String mWhere = null;
    private Object[] mWhereArgs = new Object[0];

    Set(Class<? extends Model> type, String set, Object[] args) {
        mType = type;
        mSet = set;
        mSetArgs = args;
    }

    public Set where(String where, Object... args) {
        mWhere = where;
        mWhereArgs = args;
        return this;
    }

    public void execute() {
        String sql = "UPDATE " + TableInfo.name(mType) + " SET " + mSet
                + (mWhere == null ? "" : " WHERE " + mWhere);
        Object[] args = new Object[mSetArgs.length + mWhereArgs.length];
        System.arraycopy(mSetArgs, 0, args, 0, mSetArgs.length);
        System.arraycopy(mWhereArgs, 0, args, mSetArgs.length, mWhereArgs.length);
        TableInfo.open(mType).execSQL(sql, TableInfo.bind(args));
    }
}
