package com.activeandroid.query;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the ActiveAndroid stand-in: the table, WHERE clause with its bound arguments, order and
 * limits of a SELECT or a DELETE, run by execute or executeSingle.
 */
public final class From {
    private final Class<? extends Model> mType;
    private final boolean mSelect;
    private String mWhere = null;
    private Object[] mArgs = new Object[0];
    private String mOrderBy = null;
    private Integer mLimit = null;
    private Integer mOffset = null;

    From(Class<? extends Model> type, boolean select) {
        mType = type;
        mSelect = select;
    }

    public From where(String clause, Object... args) {
        mWhere = clause;
        mArgs = args;
        return this;
    }

    public From orderBy(String orderBy) {
        mOrderBy = orderBy;
        return this;
    }

    public From limit(int limit) {
        mLimit = limit;
        return this;
    }

    public From offset(int offset) {
        mOffset = offset;
        return this;
    }

    /**
     * The matching rows of a SELECT, empty when none match; a DELETE removes them and gives null.
     */
    public <T extends Model> List<T> execute() {
        if (!mSelect) {
            delete();
            return null;
        }
        return query(mLimit);
    }

    /**
     * The first matching row of a SELECT, or null; a DELETE removes every matching row.
     */
    public <T extends Model> T executeSingle() {
        if (!mSelect) {
            delete();
            return null;
        }
        List<T> rows = query(1);
        return rows.isEmpty() ? null : rows.get(0);
    }

    private void delete() {
        TableInfo.open(mType).delete(TableInfo.name(mType), mWhere, TableInfo.bind(mArgs));
    }

    private <T extends Model> List<T> query(Integer limit) {
        SQLiteDatabase db = TableInfo.open(mType);
        StringBuilder sql = new StringBuilder("SELECT * FROM ").append(TableInfo.name(mType));
        if (mWhere != null) {
            sql.append(" WHERE ").append(mWhere);
        }
        if (mOrderBy != null) {
            sql.append(" ORDER BY ").append(mOrderBy);
        }
        if (limit != null) {
            sql.append(" LIMIT ").append(limit);
            if (mOffset != null) {
                sql.append(" OFFSET ").append(mOffset);
            }
        }
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = db.rawQuery(sql.toString(), TableInfo.bind(mArgs))) {
            while (cursor.moveToNext()) {
                rows.add(TableInfo.<T>load(mType, cursor));
            }
        }
        return rows;
    }
}
