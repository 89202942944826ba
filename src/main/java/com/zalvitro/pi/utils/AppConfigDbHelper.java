/*
 * Opens the SQLite file app.db and keeps one two-column text table of named settings, where each
 * name can occur at most once because of the UNIQUE constraint.
 */
package com.zalvitro.pi.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AppConfigDbHelper extends SQLiteOpenHelper {

    public static String dbName = "app.db";

    public static String tableName = "app_config";
    public static String nameColumn = "name";
    public static String valueColumn = "value";

    public AppConfigDbHelper(Context context, String name,
                             SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public AppConfigDbHelper(Context ctx) {
        // With version 1, onUpgrade runs only after this number is raised above the version
        // already stored in an existing file.
        this(ctx, dbName, null, 1);// 默认当前版本为最新版本
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(String.format("CREATE TABLE %s(%s TEXT UNIQUE,%s TEXT);",
                tableName, nameColumn, valueColumn));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            // Upgrading drops the table, so every stored setting is lost; any exception thrown
            // here is swallowed.
            db.execSQL("DROP TABLE IF EXISTS " + tableName);
            onCreate(db);
        } catch (Exception e) {
        }
    }

}
