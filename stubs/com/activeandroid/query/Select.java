package com.activeandroid.query;

import com.activeandroid.Model;

/**
 * Part of the ActiveAndroid stand-in: starts a SELECT.
 */
public final class Select {

    /**
     * SQL's SELECT ALL, which is what SELECT does anyway.
     */
    public Select all() {
        return this;
    }

    public From from(Class<? extends Model> table) {
        return new From(table, true);
    }
}
