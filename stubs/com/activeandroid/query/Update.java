package com.activeandroid.query;

import com.activeandroid.Model;

/**
 * Part of the ActiveAndroid stand-in: starts an UPDATE of the given table.
 */
public final class Update {
    private final Class<? extends Model> mType;

    public Update(Class<? extends Model> table) {
        mType = table;
    }

    public Set set(String set, Object... args) {
        return new Set(mType, set, args);
    }
}
