/*
 * Tables here are made one class at a time, with CREATE TABLE IF NOT EXISTS, when open first meets
 * the class after the last forget; ActiveAndroid instead creates the tables of all its models when
 * the database file is first created.
 */
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Part of the ActiveAndroid stand-in: maps a {@link Model} class to its table, its {@link Column}
 * fields and the implicit "Id" key, and creates the table the first time it is needed.
 */
public final class TableInfo {
    public static final String ID = "Id";
    private static final Set<Class<?>> sCreated = new HashSet<>();

    private TableInfo() {
    }

    static synchronized void forget() {
        sCreated.clear();
    }

    public static String name(Class<? extends Model> type) {
        return type.getAnnotation(Table.class).name();
    }

    /**
     * The database, with the type's table in it.
     */
    public static synchronized SQLiteDatabase open(Class<? extends Model> type) {
        SQLiteDatabase db = ActiveAndroid.getDatabase();
        if (sCreated.add(type)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name(type))
                    .append(" (").append(ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns(type)) {
                Column column = field.getAnnotation(Column.class);
                sql.append(", ").append(column.name()).append(' ').append(sqlType(field.getType()));
                if (column.notNull()) {
                    sql.append(" NOT NULL");
                }
            }
            db.execSQL(sql.append(')').toString());
        }
        return db;
    }

    static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != Model.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Column.class)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /**
     * Byte arrays and chars fall through to INTEGER here, where ActiveAndroid declares BLOB and
     * TEXT for them.
     */
    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        }
        return "INTEGER";
    }

    static ContentValues values(Model model) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field field : columns(model.getClass())) {
            String name = field.getAnnotation(Column.class).name();
            Object value = field.get(model);
            if (value == null) {
                values.putNull(name);
            } else if (value instanceof Boolean) {
                values.put(name, (Boolean) value ? 1 : 0);
            } else if (value instanceof Double || value instanceof Float) {
                values.put(name, ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                values.put(name, ((Number) value).longValue());
            } else {
                // A field that holds another Model is stored as its toString text here, where
                // ActiveAndroid stores the referenced row's id.
                values.put(name, value.toString());
            }
        }
        return values;
    }

    /**
     * Builds one object of the type from the cursor's current row.
     */
    public static <T extends Model> T load(Class<? extends Model> type, Cursor cursor) {
        try {
            @SuppressWarnings("unchecked")
            T model = (T) type.getDeclaredConstructor().newInstance();
            model.setId(cursor.getLong(cursor.getColumnIndexOrThrow(ID)));
            for (Field field : columns(type)) {
                int index = cursor.getColumnIndex(field.getAnnotation(Column.class).name());
                if (index >= 0 && !cursor.isNull(index)) {
                    field.set(model, read(cursor, index, field.getType()));
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot load " + type.getName(), e);
        }
    }

    private static Object read(Cursor cursor, int index, Class<?> type) {
        if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        } else if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        } else if (type == double.class || type == Double.class) {
            return cursor.getDouble(index);
        } else if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        }
        return cursor.getString(index);
    }

    /**
     * Query arguments as SQLite binds them: booleans as 1 and 0, everything else as text.
     */
    public static String[] bind(Object... args) {
        String[] bound = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            bound[i] = arg instanceof Boolean ? ((Boolean) arg ? "1" : "0") : String.valueOf(arg);
        }
        return bound;
    }
}
