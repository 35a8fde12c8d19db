/*
 * Creates and versions the SQLite file user.db, which UserDataManager reads and writes, and
 * defines its five tables: Groups, Favorites, Bookmarks, Highlight and VerseComment.
 * SQLiteOpenHelper calls onCreate the first time the file is opened and onUpgrade when the stored
 * version is lower than Constants.USER_DB_VERSION. Both build the same schema through
 * createTables.
 */
package com.melnonix.sttm.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.melnonix.sttm.utils.Constants;

public class UserDatabaseHelper extends SQLiteOpenHelper {

    // Database Name
    public static final String USER_DB_NAME = "user.db";
    private Context context;

    /**
     * Nothing is opened here; the file is created or upgraded on the first getWritableDatabase or
     * getReadableDatabase call.
     */
    public UserDatabaseHelper(Context context) {
        super(context, USER_DB_NAME, null, Constants.USER_DB_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        createTables(sqLiteDatabase);
    }

    /**
     * Drops all five tables and recreates them, so raising USER_DB_VERSION erases every saved
     * group, favourite, bookmark, highlight and comment. The old and new version numbers are not
     * consulted.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS Favorites");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS Groups");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS Bookmarks");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS Highlight");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS VerseComment");
        createTables(sqLiteDatabase);
    }

    /**
     * Each table gets an autoincrement integer id, which UserDataManager's update and delete
     * methods match on. Favorites.groupId is a plain integer with no foreign key, so the database
     * does not tie it to Groups.id.
     */
    private void createTables(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("create table Groups" +
                " (" +
                "id integer primary key autoincrement," +
                "groupName text);");

        sqLiteDatabase.execSQL("create table Favorites" +
                " (id integer primary key autoincrement," +
                "groupId integer," +
                "shabadId integer);");

        sqLiteDatabase.execSQL("create table Bookmarks" +
                " (id integer primary key autoincrement," +
                "shabadId text," +
                "shabadPage text," +
                "shabadDesription text," +
                "verseId integer," +
                "raagId integer," +
                "indexId integer," +
                "bookmarksTime integer," +
                "reference text);");

        sqLiteDatabase.execSQL("create table Highlight" +
                " (id integer primary key autoincrement," +
                "shabadId text," +
                "shabadPage text," +
                "shabadDesription text," +
                "verseId integer," +
                "indexId integer," +
                "raagId integer," +
                "colorId integer," +
                "highlightTime integer," +
                "viewName text," +
                "viewText text," +
                "isGurmukhi integer," +
                "reference text);");

        sqLiteDatabase.execSQL("create table VerseComment" +
                " (id integer primary key autoincrement," +
                "shabadId text," +
                "shabadPage text," +
                "shabadDesription text," +
                "verseId integer," +
                "indexId integer," +
                "raagId integer," +
                "commentTime integer," +
                "comment text," +
                "isGurmukhi integer," +
                "reference text);");
    }


}
