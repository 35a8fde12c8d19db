/*
 * Stores and reads a user's personal data about shabads and verses in the SQLite database that
 * UserDatabaseHelper creates: favourites sorted into named groups, bookmarks, colour highlights
 * and verse comments. Every method is static. Each one builds a fresh UserDatabaseHelper from the
 * given Context, opens the database, runs its insert, update, delete or query, and closes it
 * before returning, so no connection is kept between calls. Readers walk a cursor and copy each
 * row's columns, looked up by name, into a model object. Groups and favourites are linked only
 * through the groupId values that saveFavouriteInGroup writes.
 */
package com.melnonix.sttm.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melnonix.sttm.database.model.BookmarksModel;
import com.melnonix.sttm.database.model.FavouriteModel;
import com.melnonix.sttm.database.model.GroupModel;
import com.melnonix.sttm.database.model.HighlightModel;
import com.melnonix.sttm.database.model.ShabadModel;
import com.melnonix.sttm.database.model.VerseCommentModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Has no state of its own, so callers never need an instance. Every column name used below,
 * including the spelling shabadDesription, must match the schema in
 * UserDatabaseHelper.createTables exactly.
 */
public class UserDataManager {

    /**
     * Adds one Favorites row that links a shabad to a group. shabadId is written as text into a
     * column declared integer, and SQLite's type affinity stores numeric text as an integer, which
     * the favourite readers get back with getInt. Nothing checks that groupId exists in Groups or
     * that the pair is new, so calling this twice creates two rows.
     */
    public static void saveFavouriteInGroup(Context context, int shabadId, long groupId) {
        SQLiteDatabase userWriteDb = (new UserDatabaseHelper(context)).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("groupId", groupId);
        values.put("shabadId", String.valueOf(shabadId));
        // insert returns the new row id, or -1 on failure, and that value is discarded here, so
        // the caller cannot tell whether the save worked.
        userWriteDb.insert("Favorites", null, values);
        userWriteDb.close();
    }

    /**
     * Inserts a Bookmarks row: bookMarkId goes to shabadId, bookMarkPage to shabadPage and
     * addedTime to bookmarksTime. Nothing stops several bookmarks on the same verse, and each one
     * gets its own autoincrement id.
     */
    public static void createBookmarks(Context context, String bookMarkId, String bookMarkPage, int verseId, long addedTime, String bookmarkReference, String shabadDescription, int indexId, int raagId) {

        SQLiteDatabase userWriteDb = (new UserDatabaseHelper(context)).getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put("shabadId", bookMarkId);
        values.put("shabadPage", bookMarkPage);
        // The key is spelled shabadDesription to match the column, and the readers look it up with
        // the same spelling, so renaming it in only one place breaks the read-back.
        values.put("shabadDesription", shabadDescription);
        values.put("bookmarksTime", addedTime);
        values.put("verseId", verseId);
        values.put("indexId", indexId);
        values.put("raagId", raagId);
        values.put("reference", bookmarkReference);


        userWriteDb.insert("Bookmarks", null, values);
        userWriteDb.close();
    }

    /**
     * Inserts a new Highlight row on every call, so one verse can carry several highlights, for
     * example with different colorId values. That is why getUniqueHighlights groups by verseId.
     * isGurmukhi is an int passed through unchanged.
     */
    public static void createHighlight(Context context, String shabadId, String shabadPage, int verseId, int colorId, long highlightAddedTime, String highlightViewName, String highlightReference, String shabadDescription, String highlightViewText, int indexId, int raagId, int isGurmukhi) {

        SQLiteDatabase userWriteDb = (new UserDatabaseHelper(context)).getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put("shabadId", shabadId);
        values.put("shabadPage", shabadPage);
        values.put("shabadDesription", shabadDescription);
        values.put("verseId", verseId);
        values.put("indexId", indexId);
        values.put("colorId", colorId);
        values.put("highlightTime", highlightAddedTime);
        values.put("viewName", highlightViewName);
        values.put("viewText", highlightViewText);
        values.put("reference", highlightReference);
        values.put("raagId", raagId);
        values.put("isGurmukhi", isGurmukhi);

        userWriteDb.insert("Highlight", null, values);
        userWriteDb.close();

    }


    /**
     * Inserts a new VerseComment row with the same shabad and verse context columns that a
     * highlight has. To change an existing comment, call updateVerseComment with the row id that
     * the readers fill into the model.
     */
    public static void createVerseComment(Context context, String shabadId, String shabadPage, int verseId, long commentAddedTime, String comment, String reference, String shabadDescription, int indexId, int raagId, int isGurmukhi) {
        SQLiteDatabase userWriteDb = (new UserDatabaseHelper(context)).getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put("shabadId", shabadId);
        values.put("shabadPage", shabadPage);
        values.put("shabadDesription", shabadDescription);
        values.put("verseId", verseId);
        values.put("indexId", indexId);
        values.put("commentTime", commentAddedTime);
        values.put("comment", comment);
        values.put("reference", reference);
        values.put("raagId", raagId);
        values.put("isGurmukhi", isGurmukhi);

        userWriteDb.insert("VerseComment", null, values);
        userWriteDb.close();

    }

    /**
     * Overwrites every column of the VerseComment row whose id equals verseCommentId, so callers
     * must pass all current values and not just the new comment text. If no row has that id,
     * update changes nothing and raises no error.
     */
    public static void updateVerseComment(Context context, String shabadId, String shabadPage, int verseId, long commentAddedTime, String comment, String reference, long verseCommentId, String shabadDescription, int indexId, int raagId, int isGurmukhi) {
        SQLiteDatabase userWriteDb = (new UserDatabaseHelper(context)).getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put("shabadId", shabadId);
        values.put("shabadPage", shabadPage);
        values.put("shabadDesription", shabadDescription);
        values.put("verseId", verseId);
        values.put("indexId", indexId);
        values.put("commentTime", commentAddedTime);
        values.put("comment", comment);
        values.put("reference", reference);
        values.put("raagId", raagId);
        values.put("isGurmukhi", isGurmukhi);

        // The long id is concatenated straight into the where clause, which gives a numeric
        // literal such as "id = 42".
        userWriteDb.update("VerseComment", values, "id = " + verseCommentId, null);
        userWriteDb.close();
    }


    /**
     * Returns every comment, each built by inflateVerse, in the order SQLite scans the table. An
     * empty table gives an empty list, not null.
     */
    public static List<VerseCommentModel> getAllVerseComment(Context context) {
        List<VerseCommentModel> verseCommentModelList = new ArrayList<>();

        UserDatabaseHelper userDbHelper = new UserDatabaseHelper(context);
        SQLiteDatabase userDb = userDbHelper.getWritableDatabase();
        Cursor commentCursor = userDb.query("VerseComment", null, null, null, null, null, null);

        // moveToFirst returns false on an empty result, so the do/while body runs only when there
        // is at least one row. The readers below all use this same pattern.
        if (commentCursor.moveToFirst()) {
            do {
                VerseCommentModel verseCommentModel = inflateVerse(commentCursor);
                verseCommentModelList.add(verseCommentModel);
            } while (commentCursor.moveToNext());
        } else {
            commentCursor.close();
        }
        commentCursor.close();
        userDb.close();
        return verseCommentModelList;
    }

    /**
     * Returns the comments for one shabad, or null when context is null; an empty list means none
     * were found. The match is on the shabad id when the model has one, otherwise on its page. For
     * example, id null and page "5" selects rows where shabadPage = '5'.
     */
    public static List<VerseCommentModel> getShabadComments(Context context, ShabadModel shabadModel) {
        List<VerseCommentModel> verseCommentModelList = new ArrayList<>();
        if (context == null)
            return null;

        UserDatabaseHelper userDbHelper = new UserDatabaseHelper(context);
        SQLiteDatabase userDb = userDbHelper.getWritableDatabase();

        String selectionQuery;
        String[] selectionArgs;
        // The id wins when both are present, so a model that has an id never falls back to
        // matching by page.
        if (shabadModel.getId() != null) {
            selectionArgs = new String[]{shabadModel.getId()};
            selectionQuery = "shabadId = ?";
        } else {
            selectionArgs = new String[]{shabadModel.getPage()};
            selectionQuery = "shabadPage = ?";
        }
        // The id or page is passed as a bound ? argument rather than spliced into the SQL, so no
        // quoting is needed.
        Cursor commentCursor = userDb.query("VerseComment", null, selectionQuery, selectionArgs, null, null, null);

        if (commentCursor.moveToFirst()) {
            do {
                VerseCommentModel verseCommentModel = inflateVerse(commentCursor);
                verseCommentModelList.add(verseCommentModel);
            } while (commentCursor.moveToNext());
        } else {
            commentCursor.close();
        }
        commentCursor.close();
        userDb.close();
        return verseCommentModelList;
    }

    /**
     * Copies the cursor's current row into a new VerseCommentModel, looking each column up by
     * name. Both callers query with a null column list (all columns), which this relies on. The
     * caller positions the cursor and stays responsible for closing it.
     */
    private static VerseCommentModel inflateVerse(Cursor commentCursor) {
        VerseCommentModel verseCommentModel = new VerseCommentModel();
        verseCommentModel.setId(commentCursor.getLong(commentCursor.getColumnIndex("id")));
        verseCommentModel.setShabadId(commentCursor.getString(commentCursor.getColumnIndex("shabadId")));
        verseCommentModel.setShabadPage(commentCursor.getString(commentCursor.getColumnIndex("shabadPage")));
        verseCommentModel.setVerseId(commentCursor.getInt(commentCursor.getColumnIndex("verseId")));
        verseCommentModel.setIndexId(commentCursor.getInt(commentCursor.getColumnIndex("indexId")));
        verseCommentModel.setRaagId(commentCursor.getInt(commentCursor.getColumnIndex("raagId")));
        verseCommentModel.setCommentTime(commentCursor.getLong(commentCursor.getColumnIndex("commentTime")));
        verseCommentModel.setComment(commentCursor.getString(commentCursor.getColumnIndex("comment")));
        verseCommentModel.setReference(commentCursor.getString(commentCursor.getColumnIndex("reference")));
        verseCommentModel.setGurmukhiType(commentCursor.getInt(commentCursor.getColumnIndex("isGurmukhi")));
        verseCommentModel.setShabadDesription(commentCursor.getString(commentCursor.getColumnIndex("shabadDesription")));
        return verseCommentModel;
    }

    /**
     * Returns every highlight, including several for the same verse, in the order SQLite scans the
     * table.
     */
    public static List<HighlightModel> getAllHighlights(Context context) {
        List<HighlightModel> highlightModelList = new ArrayList<>();

        UserDatabaseHelper userDbHelper = new UserDatabaseHelper(context);
        SQLiteDatabase userDb = userDbHelper.getWritableDatabase();

        Cursor highlightCursor = userDb.query("Highlight", null, null, null, null, null, null);

        if (highlightCursor.moveToFirst()) {
            do {
                HighlightModel highlightModel = inflateHighlight(highlightCursor);
                highlightModelList.add(highlightModel);
            } while (highlightCursor.moveToNext());
        } else {
            highlightCursor.close();
        }

        highlightCursor.close();
        userDb.close();
        return highlightModelList;
    }

    /**
     * Uses the same rule as getShabadComments: match shabadId when the model's id is non-null,
     * otherwise match shabadPage.
     */
    public static List<HighlightModel> getHighlights(Context context, ShabadModel shabadModel) {
        List<HighlightModel> highlightModelList = new ArrayList<>();

        UserDatabaseHelper userDbHelper = new UserDatabaseHelper(context);
        SQLiteDatabase userDb = userDbHelper.getWritableDatabase();

        String[] selectionArgs;
        String selectionQuery;
        if (shabadModel.getId() != null) {
            selectionArgs = new String[]{shabadModel.getId()};
            selectionQuery = "shabadId = ?";
        } else {
            selectionArgs = new String[]{shabadModel.getPage()};
            selectionQuery = "shabadPage = ?";
        }
        Cursor highlightCursor = userDb.query("Highlight", null, selectionQuery, selectionArgs, null, null, null);

        if (highlightCursor.moveToFirst()) {
            do {
                HighlightModel highlightModel = inflateHighlight(highlightCursor);
                highlightModelList.add(highlightModel);
            } while (highlightCursor.moveToNext());
        } else {
            highlightCursor.close();
        }

        highlightCursor.close();
        userDb.close();
        return highlightModelList;
    }

    /**
     * Fills the model from every column of the Highlight table, by name. The cursor must come from
     * a query that selects all columns.
     */
    private static HighlightModel inflateHighlight(Cursor highlightCursor) {
        HighlightModel highlightModel = new HighlightModel();
        highlightModel.setId(highlightCursor.getLong(highlightCursor.getColumnIndex("id")));
        highlightModel.setShabadId(highlightCursor.getString(highlightCursor.getColumnIndex("shabadId")));
        highlightModel.setShabadPage(highlightCursor.getString(highlightCursor.getColumnIndex("shabadPage")));
        highlightModel.setVerseId(highlightCursor.getInt(highlightCursor.getColumnIndex("verseId")));
        highlightModel.setIndexId(highlightCursor.getInt(highlightCursor.getColumnIndex("indexId")));
        highlightModel.setRaagId(highlightCursor.getInt(highlightCursor.getColumnIndex("raagId")));
        highlightModel.setColorId(highlightCursor.getInt(highlightCursor.getColumnIndex("colorId")));
        highlightModel.setHighlightTime(highlightCursor.getLong(highlightCursor.getColumnIndex("highlightTime")));
        highlightModel.setViewName(highlightCursor.getString(highlightCursor.getColumnIndex("viewName")));
        highlightModel.setViewText(highlightCursor.getString(highlightCursor.getColumnIndex("viewText")));
        highlightModel.setReference(highlightCursor.getString(highlightCursor.getColumnIndex("reference")));
        highlightModel.setGurmukhiType(highlightCursor.getInt(highlightCursor.getColumnIndex("isGurmukhi")));
        highlightModel.setShabadDesription(highlightCursor.getString(highlightCursor.getColumnIndex("shabadDesription")));
        return highlightModel;
    }

    /**
     * Returns one model per distinct verseId. Grouping without an aggregate makes SQLite take the
     * other columns from one row of each group, so if a verse has two highlights, the id, colour
     * and time come from only one of them. Unlike inflateHighlight, this does not read indexId,
     * raagId, viewText or isGurmukhi.
     */
    public static List<HighlightModel> getUniqueHighlights(Context context) {
        List<HighlightModel> highlightModelList = new ArrayList<>();

        UserDatabaseHelper userDbHelper = new UserDatabaseHelper(context);
        SQLiteDatabase userDb = userDbHelper.getWritableDatabase();

        // One row per verse
        final Cursor highlightCursor = userDb.query("Highlight", null, null, null, "verseId", null, null);
        if (highlightCursor.moveToFirst()) {
            do {
                HighlightModel highlightModel = new HighlightModel();
                highlightModel.setId(highlightCursor.getLong(highlightCursor.getColumnIndex("id")));
                highlightModel.setShabadId(highlightCursor.getString(highlightCursor.getColumnIndex("shabadId")));
                highlightModel.setShabadPage(highlightCursor.getString(highlightCursor.getColumnIndex("shabadPage")));
                highlightModel.setVerseId(highlightCursor.getInt(highlightCursor.getColumnIndex("verseId")));
                highlightModel.setColorId(highlightCursor.getInt(highlightCursor.getColumnIndex("colorId")));
                highlightModel.setHighlightTime(highlightCursor.getLong(highlightCursor.getColumnIndex("highlightTime")));
                highlightModel.setViewName(highlightCursor.getString(highlightCursor.getColumnIndex("viewName")));
                highlightModel.setReference(highlightCursor.getString(highlightCursor.getColumnIndex("reference")));
                highlightModel.setShabadDesription(highlightCursor.getString(highlightCursor.getColumnIndex("shabadDesription")));
                highlightModelList.add(highlightModel);
            } while (highlightCursor.moveToNext());
        } else {
            highlightCursor.close();
        }

        highlightCursor.close();
        userDb.close();
        return highlightModelList;
    }

    /**
     * Builds one BookmarksModel per Bookmarks row; the bookmark time comes from the bookmarksTime
     * column. No ORDER BY is given, so the list follows SQLite's scan order.
     */
    public static List<BookmarksModel> getAllBookmarks(Context context) {
        List<BookmarksModel> bookmarksModelList = new ArrayList<>();

        UserDatabaseHelper userDbHelper = new UserDatabaseHelper(context);
        SQLiteDatabase userDb = userDbHelper.getWritableDatabase();

        Cursor bookmarkCursor = userDb.query("Bookmarks", null,
                null, null, null, null, null);

        if (bookmarkCursor.moveToFirst()) {
            do {
                BookmarksModel bookmarksModel = new BookmarksModel();
                bookmarksModel.setId(bookmarkCursor.getLong(bookmarkCursor.getColumnIndex("id")));
                bookmarksModel.setShabadId(bookmarkCursor.getString(bookmarkCursor.getColumnIndex("shabadId")));
                bookmarksModel.setShabadPage(bookmarkCursor.getString(bookmarkCursor.getColumnIndex("shabadPage")));
                bookmarksModel.setBookmarkTime(bookmarkCursor.getLong(bookmarkCursor.getColumnIndex("bookmarksTime")));
                bookmarksModel.setVerseId(bookmarkCursor.getInt(bookmarkCursor.getColumnIndex("verseId")));
                bookmarksModel.setIndexId(bookmarkCursor.getInt(bookmarkCursor.getColumnIndex("indexId")));
                bookmarksModel.setRaagId(bookmarkCursor.getInt(bookmarkCursor.getColumnIndex("raagId")));
                bookmarksModel.setReference(bookmarkCursor.getString(bookmarkCursor.getColumnIndex("reference")));
                bookmarksModel.setShabadDesription(bookmarkCursor.getString(bookmarkCursor.getColumnIndex("shabadDesription")));

                bookmarksModelList.add(bookmarksModel);
            } while (bookmarkCursor.moveToNext());
        } else {
            bookmarkCursor.close();
        }

        bookmarkCursor.close();
        userDb.close();
        return bookmarksModelList;
    }

    /**
     * Returns the favourites of every group together. shabadId is read as an int, matching the
     * integer the column holds.
     */
    public static List<FavouriteModel> getAllFavourites(Context context) {
        List<FavouriteModel> favouriteModelList = new ArrayList<>();

        UserDatabaseHelper userDbHelper = new UserDatabaseHelper(context);
        SQLiteDatabase userDb = userDbHelper.getWritableDatabase();

        Cursor favouriteCursor = userDb.query("Favorites", null, null,
                null, null, null, null);

        if (favouriteCursor.moveToFirst()) {
            do {
                FavouriteModel favouriteModel = new FavouriteModel();
                favouriteModel.setId(favouriteCursor.getLong(favouriteCursor.getColumnIndex("id")));
                favouriteModel.setGroupId(favouriteCursor.getLong(favouriteCursor.getColumnIndex("groupId")));
                favouriteModel.setShabadId(favouriteCursor.getInt(favouriteCursor.getColumnIndex("shabadId")));
                favouriteModelList.add(favouriteModel);
            } while (favouriteCursor.moveToNext());
        } else {
            favouriteCursor.close();
        }
        favouriteCursor.close();
        userDb.close();
        return favouriteModelList;
    }


    /**
     * Inserts a group and returns the new row id, which is the groupId later passed to
     * saveFavouriteInGroup, renameGroup, getGroupById and deleteGroupFromDatabase. insert returns
     * -1 when the row could not be written. Duplicate names are allowed and get separate ids.
     */
    public static long saveGroupAndGetGroupId(Context context, String groupName) {

        SQLiteDatabase userWriteDb = (new UserDatabaseHelper(context)).getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("groupName", groupName);

        long groupId = userWriteDb.insert("Groups", null, values);
        userWriteDb.close();
        return groupId;

    }

    /**
     * Loads every group through a readable connection and returns the list in reverse order.
     */
    public static List<GroupModel> getGroupFromDB(Context context) {
        List<GroupModel> groupModelList = new ArrayList<>();
        UserDatabaseHelper userDbHelper = new UserDatabaseHelper(context);
        SQLiteDatabase databaseRead = userDbHelper.getReadableDatabase();
        Cursor c = databaseRead.query("Groups", null, null, null,
                null, null, null);
        if (c.moveToFirst()) {
            do {
                GroupModel groupModel = new GroupModel();
                groupModel.setId(c.getLong(c.getColumnIndex("id")));
                groupModel.setGroupName(c.getString(c.getColumnIndex("groupName")));

                groupModelList.add(groupModel);
            } while (c.moveToNext());
        } else {
            c.close();
        }
        c.close();
        databaseRead.close();
        // The query has no ORDER BY, so the result is the reverse of whatever order SQLite
        // returned the rows in.
        Collections.reverse(groupModelList);
        return groupModelList;
    }

    /**
     * Returns the favourites whose groupId equals the argument. For example, groupId 3 runs
     * "SELECT * From Favorites WHERE groupId = 3". An unknown id gives an empty list.
     */
    public static List<FavouriteModel> getListOfFavouriteFromGroup(Context context, long groupId) {

        List<FavouriteModel> favouriteModelList = new ArrayList<>();
        UserDatabaseHelper historyDbHelper = new UserDatabaseHelper(context);
        SQLiteDatabase databaseRead = historyDbHelper.getReadableDatabase();
        Cursor c = databaseRead.rawQuery(
                "SELECT * From Favorites WHERE groupId = " + String.valueOf(groupId), null);
        if (c.moveToFirst()) {
            do {
                FavouriteModel favouriteModel = new FavouriteModel();
                favouriteModel.setId(c.getLong(c.getColumnIndex("id")));
                favouriteModel.setGroupId(c.getLong(c.getColumnIndex("groupId")));
                favouriteModel.setShabadId(c.getInt(c.getColumnIndex("shabadId")));

                favouriteModelList.add(favouriteModel);
            } while (c.moveToNext());
        } else {
            c.close();
        }
        c.close();
        databaseRead.close();
        return favouriteModelList;
    }


    /**
     * Updates the group's name, then reads the row back so the returned model holds what was
     * stored. Only the name is set on the result, never the id. If no group has that id, the name
     * stays unset as well.
     */
    public static GroupModel renameGroup(Context context, long groupId, String groupName) {
        GroupModel groupModel = new GroupModel();

        UserDatabaseHelper userDbHelper = new UserDatabaseHelper(context);
        SQLiteDatabase userWriteDb = userDbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("groupName", groupName);
        userWriteDb.update("Groups", values, "id = " + groupId, null);
        // The read-back uses the same connection that just ran the update, so it sees the new
        // name.
        Cursor c = userWriteDb.rawQuery(
                "SELECT * From Groups WHERE id = " + String.valueOf(groupId), null);
        if (c.moveToFirst()) {
            do {
                groupModel.setGroupName(c.getString(c.getColumnIndex("groupName")));
            } while (c.moveToNext());
        } else {
            c.close();
        }
        c.close();
        userWriteDb.close();
        return groupModel;
    }

    /**
     * Removes only the Groups row. Favorites rows that carry this groupId stay in place and are
     * still returned by getAllFavourites and getListOfFavouriteFromGroup.
     */
    public static void deleteGroupFromDatabase(Context context, long groupId) {
        UserDatabaseHelper userDbHelper = new UserDatabaseHelper(context);
        SQLiteDatabase userWriteDb = userDbHelper.getWritableDatabase();
        userWriteDb.delete("Groups", "id = " + groupId, null);
        userWriteDb.close();
    }

    /**
     * Deletes by the row id held in BookmarksModel's id. An id that matches no row deletes
     * nothing.
     */
    public static void deleteBookmarkFromDatabase(Context context, long idOfBookmark) {
        UserDatabaseHelper userDbHelper = new UserDatabaseHelper(context);
        SQLiteDatabase userWriteDb = userDbHelper.getWritableDatabase();
        userWriteDb.delete("Bookmarks", "id = " + idOfBookmark, null);
        userWriteDb.close();
    }

    /**
     * Compares idOfGroup with the Favorites row's own id column (the value in FavouriteModel's
     * id), not with groupId, so at most one favourite is removed.
     */
    public static void deleteFavouriteFromDatabase(Context context, long idOfGroup) {
        UserDatabaseHelper userDbHelper = new UserDatabaseHelper(context);
        SQLiteDatabase userWriteDb = userDbHelper.getWritableDatabase();
        userWriteDb.delete("Favorites", "id = " + idOfGroup, null);
        userWriteDb.close();
    }

    /**
     * Deletes the single Highlight row whose primary key matches.
     */
    public static void deleteHighlightFromDatabase(Context context, long idOfHighlightings) {
        UserDatabaseHelper userDbHelper = new UserDatabaseHelper(context);
        SQLiteDatabase userWriteDb = userDbHelper.getWritableDatabase();
        userWriteDb.delete("Highlight", "id = " + idOfHighlightings, null);
        userWriteDb.close();
    }

    /**
     * Deletes the single VerseComment row whose primary key matches.
     */
    public static void deleteVerseCommentFromDatabase(Context context, long idOfVerseComment) {
        UserDatabaseHelper userDbHelper = new UserDatabaseHelper(context);
        SQLiteDatabase userWriteDb = userDbHelper.getWritableDatabase();
        userWriteDb.delete("VerseComment", "id = " + idOfVerseComment, null);
        userWriteDb.close();
    }

    /**
     * Clears all comments and all highlights on a verse; bookmarks are not touched. The match is
     * on verseId alone, so rows with that verseId are removed whatever their shabadId or page. The
     * comments are deleted first, in a separate statement from the highlights.
     */
    public static void deleteUserNotesFromDatabase(Context context, int verseId) {
        UserDatabaseHelper userDbHelper = new UserDatabaseHelper(context);
        SQLiteDatabase userWriteDb = userDbHelper.getWritableDatabase();

        userWriteDb.delete("VerseComment", "verseId = " + verseId, null);
        userWriteDb.delete("Highlight", "verseId = " + verseId, null);
        userWriteDb.close();
    }

    /**
     * Returns the group with that id, or a GroupModel with nothing set when none matches. id is
     * the primary key, so the loop body runs at most once.
     */
    public static GroupModel getGroupById(Context context, long favouriteGroupId) {
        GroupModel groupModel = new GroupModel();
        UserDatabaseHelper historyDbHelper = new UserDatabaseHelper(context);
        SQLiteDatabase databaseRead = historyDbHelper.getWritableDatabase();
        Cursor c = databaseRead.rawQuery("SELECT * FROM Groups WHERE id = " + String.valueOf(favouriteGroupId), null);
        if (c.moveToFirst()) {
            do {
                groupModel.setId(c.getLong(c.getColumnIndex("id")));
                groupModel.setGroupName(c.getString(c.getColumnIndex("groupName")));
            } while (c.moveToNext());
        } else {
            c.close();
        }
        c.close();
        databaseRead.close();
        return groupModel;
    }


}
