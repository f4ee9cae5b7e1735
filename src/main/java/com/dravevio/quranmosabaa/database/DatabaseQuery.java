/*
 * Every query opens the database read-only, runs one rawQuery with the given bind arguments,
 * copies the result into strings and closes the database again. No connection is shared between
 * calls, and returned rows stay valid after closing. open creates the database file from the asset
 * the first time, which needs QuranHelper.init to have run. queryRow builds on queryList, while
 * queryValue reads one cell without building maps.
 */
package com.dravevio.quranmosabaa.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dravevio.quranmosabaa.Parameters.QuranHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Reads the app's database (tables ayati and sowar), shipped as the asset quran.db and copied to
 * the databases folder on first use. Each row comes back as a map of column name to value.
 */
public class DatabaseQuery {

    private static final String databaseName = "quran.db";

    /**
     * The first row, or null when no row matches.
     */
    public static HashMap<String, String> queryRow(String sql, String... args) {
        ArrayList<HashMap<String, String>> rows = queryList(sql, args);
        // get(0) never meets an empty list, because queryList returns null when there are no rows.
        return rows == null ? null : rows.get(0);
    }

    /**
     * Every matching row, or null when none matches.
     */
    public static ArrayList<HashMap<String, String>> queryList(String sql, String... args) {
        SQLiteDatabase database = open();
        // The cursor is a try resource, so it is closed before the finally block closes the
        // database.
        try (Cursor cursor = database.rawQuery(sql, args)) {
            ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
            while (cursor.moveToNext()) {
                HashMap<String, String> row = new HashMap<String, String>();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // Every column is read with getString, so numbers come back as text and SQL
                    // NULL comes back as a null value under the column's name.
                    row.put(cursor.getColumnName(i), cursor.getString(i));
                }
                rows.add(row);
            }
            // Callers must test for null, not for an empty list.
            return rows.isEmpty() ? null : rows;
        } finally {
            database.close();
        }
    }

    /**
     * The first column of the first row, or null when no row matches.
     */
    public static String queryValue(String sql, String... args) {
        SQLiteDatabase database = open();
        try (Cursor cursor = database.rawQuery(sql, args)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            database.close();
        }
    }

    private static SQLiteDatabase open() {
        // Goes through getApplicationContext, so the database path and the assets come from the
        // application, whatever context QuranHelper holds.
        Context context = QuranHelper.getAppContext().getApplicationContext();
        File file = context.getDatabasePath(databaseName);
        // Copies only when the file is missing; an existing file is opened as it stands.
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try (InputStream in = context.getAssets().open(databaseName);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                // read returns -1 at the end of the asset, which ends the loop.
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            } catch (IOException e) {
                // Rethrown unchecked, so callers need no IOException handling and the query fails
                // instead of returning rows.
                throw new IllegalStateException("Cannot copy " + databaseName, e);
            }
        }
        // Opened read-only, so no query through this class can change the data.
        return SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }
}
