package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Stand-in for the ActiveAndroid library, which no registry here serves: one SQLite database of
 * the application holds a table for each {@link Model} class, created when the class is first
 * used. Transactions nest as SQLite's own do.
 */
public final class ActiveAndroid {
    private static final String DATABASE_NAME = "Application.db";
    private static SQLiteDatabase sDatabase;

    private ActiveAndroid() {
    }

    public static synchronized void initialize(Context context, boolean loggingEnabled) {
        dispose();
        sDatabase = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
        TableInfo.forget();
    }

    public static synchronized void dispose() {
        if (sDatabase != null) {
            sDatabase.close();
            sDatabase = null;
        }
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (sDatabase == null) {
            throw new IllegalStateException("ActiveAndroid.initialize has not run");
        }
        return sDatabase;
    }

    public static void beginTransaction() {
        getDatabase().beginTransaction();
    }

    public static void setTransactionSuccessful() {
        getDatabase().setTransactionSuccessful();
    }

    public static void endTransaction() {
        getDatabase().endTransaction();
    }
}
