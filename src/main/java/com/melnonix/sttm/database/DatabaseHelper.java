/*
 * Opens the app's SQLite files read-only, by name, from the app's database directory. If opening
 * fails, it logs an analytics event with the database name and a listing of the databases folder.
 * It then rethrows, so callers still receive the SQLiteException.
 */
package com.melnonix.sttm.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.melnonix.sttm.utils.Constants;

import java.io.File;
import java.util.Arrays;

public class DatabaseHelper {
  /**
   * The accepted database file names, also used as an annotation on getReadableDatabase's name
   * parameter.
   */
  public @interface DatabaseName {
    String MAIN = "data.db";
    String EXTERNAL = "external.db";
  }


  public static SQLiteDatabase getReadableMainDatabase(Context context) {
    return getReadableDatabase(context, DatabaseName.MAIN);
  }

  public static SQLiteDatabase getReadableExternalDatabase(Context context) {
    return getReadableDatabase(context, DatabaseName.EXTERNAL);
  }

  private static SQLiteDatabase getReadableDatabase(Context context, @DatabaseName String name) {
    File databaseFile = context.getDatabasePath(name);
    try {
      return SQLiteDatabase.openDatabase(databaseFile.getPath(), null, SQLiteDatabase.OPEN_READONLY);
    } catch (SQLiteException e) {
      File databasesFolder = databaseFile.getParentFile();
      // Writes the text "null" when the file has no parent folder. Arrays.toString likewise yields
      // "null" when list() returns null.
      String files = databasesFolder == null ? "null" : Arrays.toString(databasesFolder.list());

      Bundle bundle = Constants.Analytics.Event.dataBaseName(name);
      bundle.putString("databases_foldder", files);

      FirebaseAnalytics.getInstance(context).logEvent("can_not_open_database", bundle);
      throw e;
    }
  }

}
