/*
 * Reads the external database for indexes, raags, shabads and dictionary entries and turns rows
 * into model objects. Each query method opens its own read-only connection through DatabaseHelper,
 * runs one query, maps rows with an inflate method, and closes the cursor and database before
 * returning, so no connection is kept between calls. Single-item lookups return null when nothing
 * matches and the last row when several match. List lookups return an empty list when nothing
 * matches. The inflate methods read columns by name, so any cursor with those columns works,
 * including joins.
 */
package com.melnonix.sttm.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melnonix.sttm.database.model.DictionaryModel;
import com.melnonix.sttm.database.model.IndexModel;
import com.melnonix.sttm.database.model.RaagModel;
import com.melnonix.sttm.database.model.ShabadModel;
import com.melnonix.sttm.indexes.adapter.SuperIndexRaagsModel;

import java.util.ArrayList;
import java.util.List;

public class ExternalDBManager {
    /**
     * Base dictionary table name. The derived names are "Dictionary_1" and "Dictionary_2", and any
     * of the three can be passed as tableName to the dictionary queries.
     */
    public static String DICTIONARY_TABLE_0 = "Dictionary";
    public static String DICTIONARY_TABLE_1 = DICTIONARY_TABLE_0 + "_1";
    public static String DICTIONARY_TABLE_2 = DICTIONARY_TABLE_0 + "_2";

    /**
     * Maps the cursor's current row, which must have the columns id, GurmukhiWord, GurmukhiMeaning
     * and EnglishMeaning.
     */
    public static DictionaryModel inflateDictionaryModelFromCursor(Cursor cursor) {
        DictionaryModel dictionaryModel = new DictionaryModel();
        dictionaryModel.setId(cursor.getInt(cursor.getColumnIndex("id")));
        dictionaryModel.setWord(cursor.getString(cursor.getColumnIndex("GurmukhiWord")));
        dictionaryModel.setGurmukhi(cursor.getString(cursor.getColumnIndex("GurmukhiMeaning")));
        dictionaryModel.setEnglish(cursor.getString(cursor.getColumnIndex("EnglishMeaning")));
        return dictionaryModel;
    }

    /**
     * Returns the first row with this indexId, or null when there is none; the id is written into
     * the SQL as a number.
     */
    public static IndexModel getIndex(Context context, int indexId) {
        SQLiteDatabase externalDB = DatabaseHelper.getReadableExternalDatabase(context);
        String sql_statement = "SELECT * FROM Indexes WHERE indexId = " + indexId;
        Cursor cursor = externalDB.rawQuery(sql_statement, null);
        IndexModel indexModel = null;
        if (cursor.moveToFirst()) {
            indexModel = inflateIndexModelFromCursor(cursor);
        } else {
            cursor.close();
        }
        cursor.close();
        externalDB.close();
        return indexModel;
    }

    public static List<IndexModel> getIndexesList(Context context) {
        List<IndexModel> list = new ArrayList<>();
        SQLiteDatabase externalDB = DatabaseHelper.getReadableExternalDatabase(context);
        // A fixed set of index ids: 2, 4, 5 and 7. getReadingList uses 1, 3 and 6, so the two
        // lists never share an index.
        String sql_statement = "SELECT * FROM Indexes WHERE indexId = 2 OR indexId = 4 OR indexId = 5 OR indexId = 7";
        Cursor cursor = externalDB.rawQuery(sql_statement, null);
        if (cursor.moveToFirst()) {
            do {
                list.add(inflateIndexModelFromCursor(cursor));
            } while (cursor.moveToNext());
        } else {
            cursor.close();
        }
        cursor.close();
        externalDB.close();
        return list;
    }

    public static List<IndexModel> getReadingList(Context context) {
        List<IndexModel> list = new ArrayList<>();
        SQLiteDatabase externalDB = DatabaseHelper.getReadableExternalDatabase(context);
        String sql_statement = "SELECT * FROM Indexes WHERE indexId = 1 OR indexId = 3 OR indexId = 6";
        Cursor cursor = externalDB.rawQuery(sql_statement, null);
        if (cursor.moveToFirst()) {
            do {
                list.add(inflateIndexModelFromCursor(cursor));
            } while (cursor.moveToNext());
        } else {
            cursor.close();
        }
        cursor.close();
        externalDB.close();
        return list;
    }

    /**
     * Each joined row holds a raag and its index, so an index with n raags yields n entries. The
     * join condition makes both indexId columns equal, so reading indexId by name gives the same
     * value from either column.
     */
    public static List<SuperIndexRaagsModel> getSuperIndexesList(Context context) {
        List<SuperIndexRaagsModel> list = new ArrayList<>();
        SQLiteDatabase externalDB = DatabaseHelper.getReadableExternalDatabase(context);
        String sql_statement = "SELECT * FROM Raags INNER JOIN Indexes ON Raags.indexId = Indexes.indexId";
        Cursor cursor = externalDB.rawQuery(sql_statement, null);
        if (cursor.moveToFirst()) {
            do {
                list.add(inflateSuperIndexRaagsModelFromCursor(cursor));
            } while (cursor.moveToNext());
        } else {
            cursor.close();
        }
        cursor.close();
        externalDB.close();
        return list;
    }

    public static List<RaagModel> getIndexRaagsList(Context context, int indexId) {
        List<RaagModel> list = new ArrayList<>();
        SQLiteDatabase externalDB = DatabaseHelper.getReadableExternalDatabase(context);
        String sql_statement = "SELECT * FROM Raags WHERE indexId = " + indexId;
        Cursor cursor = externalDB.rawQuery(sql_statement, null);
        if (cursor.moveToFirst()) {
            do {
                list.add(inflateRaagModelFromCursor(cursor));
            } while (cursor.moveToNext());
        } else {
            cursor.close();
        }
        cursor.close();
        externalDB.close();
        return list;
    }

    /**
     * Walks all rows, so if several rows share this raagId, the last one is returned.
     */
    public static RaagModel getRaagById(Context context, int raagId) {
        SQLiteDatabase externalDB = DatabaseHelper.getReadableExternalDatabase(context);
        String sql_statement = "SELECT * FROM Raags WHERE raagId = " + raagId;
        Cursor cursor = externalDB.rawQuery(sql_statement, null);
        RaagModel raagModel = null;
        if (cursor.moveToFirst()) {
            do {
                raagModel = inflateRaagModelFromCursor(cursor);
            } while (cursor.moveToNext());
        } else {
            cursor.close();
        }
        cursor.close();
        externalDB.close();
        return raagModel;
    }

    /**
     * Like getRaagById but limited to one index; returns null when this index and raag pair has no
     * row.
     */
    public static RaagModel getRaagModelByIndexIdAndRaagId(Context context, int indexId, int raagId) {
        SQLiteDatabase externalDB = DatabaseHelper.getReadableExternalDatabase(context);
        String sql_statement = "SELECT * FROM Raags WHERE indexId = " + String.valueOf(indexId) + " AND raagId = " + String.valueOf(raagId);
        Cursor cursor = externalDB.rawQuery(sql_statement, null);
        RaagModel raagModel = null;
        if (cursor.moveToFirst()) {
            do {
                raagModel = inflateRaagModelFromCursor(cursor);
            } while (cursor.moveToNext());
        } else {
            cursor.close();
        }
        cursor.close();
        externalDB.close();
        return raagModel;
    }

    /**
     * The query has no ORDER BY, so list order is whatever the table returns.
     * ShabadModel.updatePageNumber then runs over the whole list.
     */
    public static List<ShabadModel> getRaagShabadsList(Context context, int raagId) {
        List<ShabadModel> list = new ArrayList<>();
        SQLiteDatabase externalDB = DatabaseHelper.getReadableExternalDatabase(context);
        String sql_statement = "SELECT * FROM Shabads WHERE raagId = " + raagId;
        Cursor cursor = externalDB.rawQuery(sql_statement, null);
        if (cursor.moveToFirst()) {
            do {
                list.add(inflateShabadModelFromCursor(cursor));
            } while (cursor.moveToNext());
        } else {
            cursor.close();
        }
        cursor.close();
        externalDB.close();
        // Runs on the finished list, after the cursor and database are closed.
        ShabadModel.updatePageNumber(list);
        return list;
    }

    /**
     * SQL binds AND tighter than OR, so this matches rows whose description equals the first
     * argument, or whose page and id both equal the other two. The last matching row is returned.
     * String.valueOf turns a null argument into the text "null".
     */
    public static ShabadModel getShabadModel(Context context, String description, String page, String id) {
        SQLiteDatabase externalDB = DatabaseHelper.getReadableExternalDatabase(context);
        String sql_statement = "SELECT * FROM Shabads WHERE description = ? OR page = ? AND id = ?";
        Cursor cursor = externalDB.rawQuery(sql_statement,
                new String[]{String.valueOf(description), String.valueOf(page), String.valueOf(id)});
        ShabadModel shabadModel = null;
        if (cursor.moveToFirst()) {
            do {
                shabadModel = inflateShabadModelFromCursor(cursor);
            } while (cursor.moveToNext());
        } else {
            cursor.close();
        }
        cursor.close();
        externalDB.close();

        return shabadModel;
    }

    public static List<ShabadModel> geShabadsListByIndexId(Context context, int indexId) {
        List<ShabadModel> list = new ArrayList<>();
        SQLiteDatabase externalDB = DatabaseHelper.getReadableExternalDatabase(context);
        // An indexId above 0 filters on that index. Zero or a negative id selects the raags of
        // indexes 1 and 3 together.
        String indexFilter = indexId > 0 ? "WHERE Raags.indexId = " + indexId : "WHERE Raags.indexId IN (1,3)";
        // Rows come ordered by raag and then shabad, and updatePageNumber below runs on that
        // ordered list.
        String sql_statement = "SELECT * FROM Shabads INNER JOIN Raags ON Shabads.raagId = Raags.raagId " + indexFilter + " ORDER BY RaagId, ShabadId";
        Cursor cursor = externalDB.rawQuery(sql_statement, null);
        if (cursor.moveToFirst()) {
            do {
                list.add(inflateShabadModelFromCursor(cursor));
            } while (cursor.moveToNext());
        } else {
            cursor.close();
        }
        cursor.close();
        externalDB.close();
        ShabadModel.updatePageNumber(list);
        return list;
    }

    public static DictionaryModel getMeaningForWord(Context context, String word) {
        // Searches the base table only.
        return getMeaningForWord(context, DICTIONARY_TABLE_0, word);
    }

    /**
     * tableName is pasted into the SQL and must name a table with the dictionary columns, while
     * the word is bound as a parameter. The match is exact; the last matching row is returned, or
     * null when none matches.
     */
    public static DictionaryModel getMeaningForWord(Context context, String tableName, String gurmukhiWord) {
        SQLiteDatabase externalDB = DatabaseHelper.getReadableExternalDatabase(context);
        String sql_statement = "SELECT * FROM " + tableName + " WHERE GurmukhiWord = ?";
        Cursor cursor = externalDB.rawQuery(sql_statement, new String[]{String.valueOf(gurmukhiWord)});
        DictionaryModel dictionaryModel = null;
        if (cursor.moveToFirst()) {
            do {
                dictionaryModel = inflateDictionaryModelFromCursor(cursor);
            } while (cursor.moveToNext());
        } else {
            cursor.close();
        }
        cursor.close();
        externalDB.close();
        return dictionaryModel;
    }

    /**
     * Substring search: the word is wrapped in % on both sides, so "abc" becomes "%abc%", and any
     * % or _ inside it also acts as a wildcard. A language of exactly "Gurmukhi" searches both the
     * word and its Gurmukhi meaning; any other value searches the English meaning. language must
     * not be null, and results are capped at 1000 rows.
     */
    public static List<DictionaryModel> getDictionarySearchResult(Context context, String tableName, String language, String searchedWord) {
        List<DictionaryModel> list = new ArrayList<>();
        SQLiteDatabase externalDB = DatabaseHelper.getReadableExternalDatabase(context);
        String sql_statement = null;
        String[] selectionArgs;
        String pattern = "%" + searchedWord + "%";
        if (language.equals("Gurmukhi")) {
            sql_statement = "SELECT * FROM " + tableName + " WHERE GurmukhiWord LIKE ? OR GurmukhiMeaning LIKE ? LIMIT 1000";
            selectionArgs = new String[]{pattern, pattern};
        } else {
            sql_statement = "SELECT * FROM " + tableName + " WHERE EnglishMeaning LIKE ? LIMIT 1000";
            selectionArgs = new String[]{pattern};
        }
        if (sql_statement == null) {
            return list;
        }
        Cursor cursor = externalDB.rawQuery(sql_statement, selectionArgs);
        if (cursor.moveToFirst()) {
            do {
                list.add(inflateDictionaryModelFromCursor(cursor));
            } while (cursor.moveToNext());
        } else {
            cursor.close();
        }
        cursor.close();
        externalDB.close();
        return list;
    }

    /**
     * Needs the columns shabadId, raagId, id, page, description and isGurmukhi; id and page are
     * read as strings and the rest as ints.
     */
    public static ShabadModel inflateShabadModelFromCursor(Cursor cursor) {
        ShabadModel shabadModel = new ShabadModel();
        shabadModel.setShabadId(cursor.getInt(cursor.getColumnIndex("shabadId")));
        shabadModel.setRaagId(cursor.getInt(cursor.getColumnIndex("raagId")));
        shabadModel.setId(cursor.getString(cursor.getColumnIndex("id")));
        shabadModel.setPage(cursor.getString(cursor.getColumnIndex("page")));
        shabadModel.setDescription(cursor.getString(cursor.getColumnIndex("description")));
        shabadModel.setIsGurmukhi(cursor.getInt(cursor.getColumnIndex("isGurmukhi")));
        return shabadModel;
    }

    /**
     * Needs the columns indexId, indexName, indexTitle and sourceId; sourceId is read as a string.
     */
    public static IndexModel inflateIndexModelFromCursor(Cursor cursor) {
        IndexModel indexesModel = new IndexModel();
        indexesModel.setIndexId(cursor.getInt(cursor.getColumnIndex("indexId")));
        indexesModel.setIndexName(cursor.getString(cursor.getColumnIndex("indexName")));
        indexesModel.setIndexTitle(cursor.getString(cursor.getColumnIndex("indexTitle")));
        indexesModel.setSourceId(cursor.getString(cursor.getColumnIndex("sourceId")));
        return indexesModel;
    }

    /**
     * Needs the columns indexId, raagId, raagName and isGurmukhi.
     */
    public static RaagModel inflateRaagModelFromCursor(Cursor cursor) {
        RaagModel raagsModel = new RaagModel();
        raagsModel.setIndexId(cursor.getInt(cursor.getColumnIndex("indexId")));
        raagsModel.setRaagId(cursor.getInt(cursor.getColumnIndex("raagId")));
        raagsModel.setRaagName(cursor.getString(cursor.getColumnIndex("raagName")));
        raagsModel.setGurmukhi(cursor.getInt(cursor.getColumnIndex("isGurmukhi")));
        return raagsModel;
    }

    /**
     * Reads the same row twice, once as an index and once as a raag, so the cursor must carry the
     * columns of both tables.
     */
    public static SuperIndexRaagsModel inflateSuperIndexRaagsModelFromCursor(Cursor cursor) {
        SuperIndexRaagsModel superIndexRaagsModel = new SuperIndexRaagsModel();
        superIndexRaagsModel.setIndexModel(inflateIndexModelFromCursor(cursor));
        superIndexRaagsModel.setRaagModel(inflateRaagModelFromCursor(cursor));
        return superIndexRaagsModel;
    }

    /**
     * Maps index 1 and index 3 to one-letter codes; every other id, including zero and negatives,
     * gets an empty string.
     */
    public static String getSourceId(int indexId) {
        switch (indexId) {
            case 1:
                return "G";
            case 3:
                return "D";
            default:
                return "";
        }
    }
}
