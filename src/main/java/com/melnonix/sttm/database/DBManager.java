/*
 * Reads verses and their shabad, source, writer and raag metadata from the app's main SQLite
 * database, and builds the SQL for the search screen. Each public query method opens a readable
 * database through DatabaseHelper, runs one statement, turns every cursor row into model objects,
 * then closes the cursor and the database before returning. The inflate* methods are shared:
 * inflateSuperModelFromCursor and inflateSuperModelFromCursorIndexes call the per-table inflaters
 * on the same cursor row, so a joined row gives one SuperModel. Search SQL comes from
 * getVersesBySearchTransitModel, which chains the create*Query helpers and asciiString into a
 * WHERE clause, a join and a LIMIT.
 */
package com.melnonix.sttm.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import com.melnonix.sttm.cast.query.verses.ShabadIdVersesQuery;
import com.melnonix.sttm.cast.query.verses.ShabadModelVersesQuery;
import com.melnonix.sttm.cast.query.verses.VersesQuery;
import com.melnonix.sttm.database.model.Raag;
import com.melnonix.sttm.database.model.Shabad;
import com.melnonix.sttm.database.model.ShabadModel;
import com.melnonix.sttm.database.model.Source;
import com.melnonix.sttm.database.model.SuperModel;
import com.melnonix.sttm.database.model.Verse;
import com.melnonix.sttm.database.model.Words;
import com.melnonix.sttm.database.model.Writer;
import com.melnonix.sttm.modern.extensions.CursorKt;
import com.melnonix.sttm.modern.extensions.SuperModelExtension;
import com.melnonix.sttm.utils.FormatUtils;
import com.melnonix.sttm.utils.SearchTransitModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Only static methods; no state is kept between calls, and each method gets and closes its own
 * database handle.
 */
public class DBManager {
    /**
     * Compared against the upper-cased shabad id to spot an id that holds a whole SQL statement
     * rather than id values.
     */
    private static final String SELECT = "SELECT";
    /**
     * Matches one comma at the very start or end of a string, so ",5,7," becomes "5,7" and can sit
     * inside an SQL IN list.
     */
    private static final String ESCAPING_REGEX = "^,|,$";

    /**
     * Chooses one of four SQL shapes from the query's shabad id and index, and runs the chosen
     * statement through getVersesByRawQuery.
     */
    public static List<SuperModel> getVersesByExternalShabad(Context context, ShabadModelVersesQuery versesQuery) {
        ShabadModel externalShabad = versesQuery.getShabadModel();
        // Upper-casing makes the test case-insensitive, so an id such as "select ..." is also run
        // as the query itself.
        if (externalShabad.getId().toUpperCase().contains(SELECT)) {
            String FILTERED_SHABAD_QUERY = externalShabad.getId();
            return getVersesByRawQuery(context, FILTERED_SHABAD_QUERY);
        } else if (versesQuery.getIndex() == -1 || versesQuery.getIndex() == 1) {
            String currentPage = versesQuery.getShabadModel().getPage();
            // The page string must parse as an int, or Integer.parseInt throws
            // NumberFormatException; page "10" gives a previous page of "9" and the clause "IN
            // (10, 9)".
            String previousPage = String.format(Locale.ENGLISH, "%d", Integer.parseInt(currentPage) - 1);
            // Correlated subquery: for each returned row it counts the verses of the same shabad
            // on the next page, and inflateSuperModelFromCursorIndexes stores that count on each
            // model as NextPageCount.
            String nextPageCountSubQuery = "(SELECT COUNT(*) FROM Verse as V INNER JOIN Shabad as S on S.VerseID = V.ID WHERE S.ShabadID = Shabad.ShabadID AND V.PageNo = (Verse.PageNo + 1)) as NextPageCount";
            return getVersesByRawQuery(context, String.format(Locale.ENGLISH, "SELECT *, %s FROM Verse INNER JOIN Shabad ON Shabad.VerseID = Verse.ID LEFT JOIN Source ON Verse.SourceID = Source.SourceID LEFT JOIN Raag ON Verse.RaagID = Raag.RaagID LEFT JOIN Writer ON Verse.WriterID = Writer.WriterID WHERE Verse.SourceID = \"G\" AND Verse.PageNo IN (%s, %s) ORDER BY Verse.ID", nextPageCountSubQuery, currentPage, previousPage));

        } else if (versesQuery.getIndex() == 3) {
            // Finds the lowest page number that holds any verse of the shabad; commas are removed
            // from the id first, so "12," becomes "12".
            String condition1 = "Verse.PageNo IN (SELECT MIN(PageNo) FROM VERSE INNER JOIN Shabad ON Shabad.VerseID = Verse.ID WHERE Shabad.ShabadID = " + versesQuery.getShabadModel().getId().replaceAll(",", "") + ") ";
            // Limits that page to verses whose SourceID is "D".
            String condition2 = condition1 + " AND  Verse.SourceID = \"D\"";
            return getVersesByRawQuery(context, String.format(Locale.ENGLISH, "SELECT * FROM Verse INNER JOIN Shabad ON Shabad.VerseID = Verse.ID LEFT JOIN Source ON Verse.SourceID = Source.SourceID LEFT JOIN Raag ON Verse.RaagID = Raag.RaagID LEFT JOIN Writer ON Verse.WriterID = Writer.WriterID WHERE %s ORDER BY Verse.ID", condition2));

        } else {
            // Any other index treats the id as a comma-separated group of shabad ids.
            String sanitizedShabadIdStringGroup = externalShabad.getId().replaceAll(ESCAPING_REGEX, "");
            // With two or more ids, ordering follows their order in the list: "5,7" orders
            // ShabadID 5 before 7, then by Verse.ID within each; a single id gives null and only
            // Verse.ID ordering.
            String caseStatement = generateCaseStatement(sanitizedShabadIdStringGroup.split(","));
            return getVersesByRawQuery(context, String.format("SELECT * FROM Verse INNER JOIN Shabad ON Shabad.VerseID = Verse.ID LEFT JOIN Source ON Verse.SourceID = Source.SourceID LEFT JOIN Raag ON Verse.RaagID = Raag.RaagID LEFT JOIN Writer ON Verse.WriterID = Writer.WriterID WHERE Shabad.ShabadID IN (%s) ORDER BY %sVerse.ID", sanitizedShabadIdStringGroup, caseStatement == null ? "" : caseStatement + ", "));
        }
    }

    /**
     * The INNER JOIN on Source and Raag drops verses without a matching source and raag row, and
     * the WriterID test skips null or empty writers. GROUP BY Verse.ID with LIMIT 1 gives at most
     * one row, and the method returns null when nothing matches.
     */
    public static SuperModel getFirstShabadVerseWithWriter(Context context, int shabadId) {
        List<SuperModel> versesList = getVersesByRawQuery(context, String.format(Locale.ENGLISH, "SELECT * FROM Verse INNER JOIN Source, Raag ON Verse.SourceID = Source.SourceID AND Verse.RaagID = Raag.RaagID LEFT JOIN Writer ON Verse.WriterID = Writer.WriterID WHERE ID IN (SELECT VerseID FROM Shabad WHERE ShabadID IN (%d)) AND (Verse.WriterID IS NOT NULL AND Verse.WriterID != \"\") GROUP BY Verse.ID LIMIT 1", shabadId));
        return versesList.size() == 0 ? null : versesList.get(0);
    }


    /**
     * Same query as getFirstShabadVerseWithWriter without the writer test, so a verse with no
     * writer can be returned; null when the shabad has no joinable verse.
     */
    public static SuperModel getFirstShabadVerse(Context context, int shabadId) {
        List<SuperModel> versesList = getVersesByRawQuery(context, String.format(Locale.ENGLISH, "SELECT * FROM Verse INNER JOIN Source, Raag ON Verse.SourceID = Source.SourceID AND Verse.RaagID = Raag.RaagID LEFT JOIN Writer ON Verse.WriterID = Writer.WriterID WHERE ID IN (SELECT VerseID FROM Shabad WHERE ShabadID IN (%d)) GROUP BY Verse.ID LIMIT 1", shabadId));
        return versesList.size() == 0 ? null : versesList.get(0);
    }

    /**
     * Builds an SQL CASE that maps each id to its 1-based position, for use as an ORDER BY key.
     * For ids "5", "7" the result is "CASE Shabad.ShabadID WHEN 5 THEN 1 WHEN 7 THEN 2 END". Zero
     * or one id returns null, because ordering by position adds nothing there.
     */
    public static String generateCaseStatement(String... shabadIds) {
        if (shabadIds.length <= 1) {
            return null;
        }
        StringBuilder caseStatement = new StringBuilder("CASE Shabad.ShabadID ");
        for (int i = 0; i < shabadIds.length; i++) {
            caseStatement.append("WHEN ").append(shabadIds[i]).append(" THEN ").append(1 + i).append(" ");
        }
        caseStatement.append("END");
        return caseStatement.toString();
    }

    /**
     * Runs any SELECT and maps each row with inflateSuperModelFromCursorIndexes, which also picks
     * up a NextPageCount column when the query has one. A query that returns no rows yields an
     * empty list.
     */
    private static List<SuperModel> getVersesByRawQuery(Context context, String raw_query) {
        List<SuperModel> superModels = new ArrayList<>();
        SQLiteDatabase database = DatabaseHelper.getReadableMainDatabase(context);
        Cursor cursor = database.rawQuery(raw_query, null);
        if (cursor.moveToFirst()) {
            do {
                SuperModel superModel = inflateSuperModelFromCursorIndexes(cursor);
                superModels.add(superModel);
            } while (cursor.moveToNext());
        } else {
            cursor.close();
        }
        cursor.close();
        database.close();
        return superModels;
    }


    /**
     * Builds one search statement from the transit model's texts, filter types and optional raag,
     * source and writer filters. It runs the statement and returns one SuperModel per row, each
     * carrying the transit model. "First Letters" Gurmukhi filters use a subquery on the encoded
     * FirstLetterStr column; every other filter builds a WHERE clause from the create*Query
     * helpers.
     */
    public static List<SuperModel> getVersesBySearchTransitModel(Context context, SearchTransitModel searchTransitModel) {
        List<SuperModel> superModels = new ArrayList<>();
        SQLiteDatabase database = DatabaseHelper.getReadableMainDatabase(context);

        // Sanitise strings (double single and double quotes)
        String gurmukhiQueryText = searchTransitModel.getGurmukhiQueryText();
        String languageQueryText = searchTransitModel.getLanguageQueryText();
        if (gurmukhiQueryText != null) {
            // Doubling quotes lets the text sit inside the single-quoted SQL literals built below
            // without ending them early.
            gurmukhiQueryText = gurmukhiQueryText.replace("'", "''").replace("\"", "\"\"");
        }
        if (languageQueryText != null) {
            languageQueryText = languageQueryText.replace("'", "''").replace("\"", "\"\"");
        }

        String gurmukhiFilterType = searchTransitModel.getGurmukhiFilterType();
        String languageFilterType = searchTransitModel.getLanguageFilterType();
        String languageType = searchTransitModel.getLanguageType();

        // Retrieve the "Raag", "Source" and "Writer" values
        Raag raag = searchTransitModel.getFilterRaag();
        Source source = searchTransitModel.getFilterSource();
        Writer writer = searchTransitModel.getFilterWriter();

        // Also decides, together with worksOnApi21, whether word positions come from SQL or from
        // code in the result loop.
        boolean isFirstLettersAnywhere = "First Letters Anywhere".equalsIgnoreCase(gurmukhiFilterType);
        boolean worksOnApi21 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

        // Raw query to run
        String rawQuery;
        // Gurmukhi text wins over language text; when both are null the empty string is used, so
        // asciiString and the length test below never see null. The same fallback applies to
        // filterType.
        String queryText = gurmukhiQueryText == null ? languageQueryText == null ? "" : languageQueryText : gurmukhiQueryText;
        String filterType = gurmukhiFilterType == null ? languageFilterType == null ? "" : languageFilterType : gurmukhiFilterType;

        String limit = "";

        // Convert query into a comma separated ascii code string
        String asciiQuery = asciiString(queryText);

        // Default join for the WHERE-clause branch; the inner joins drop any verse lacking a
        // matching writer, source, raag or shabad row.
        String VERSE_JOIN = "INNER JOIN Writer, Source, Raag, Shabad" +
                " ON Verse.WriterID = Writer.WriterID AND Verse.SourceID = Source.SourceID AND Verse.RaagID = Raag.RaagID" +
                " AND Verse.ID = Shabad.VerseID";

        // All three first-letters filter types take this branch, whether or not query text is
        // present.
        if (gurmukhiFilterType != null && (gurmukhiFilterType.equalsIgnoreCase("First Letters") || gurmukhiFilterType.equalsIgnoreCase("First Letters From Start") || gurmukhiFilterType.equalsIgnoreCase("First Letters Anywhere"))) {

            int resultsLimit;
            String query;
            // On API 21 and later, "First Letters Anywhere" lets SQL find the match and compute
            // the word column.
            if (isFirstLettersAnywhere && worksOnApi21) {

                // Word is computed from the 1-based position p of the code string within
                // FirstLetterStr starting at its 4th character: (p - 1) / 4 + 1, so p = 9 gives 8
                // / 4 + 1 = 3. The range test at the end excludes verses whose string begins with
                // the query, leaving matches found further in.
                query = String.format("SELECT *, ((instr(substr(firstletterstr,4),'%s') -1) / 4) + 1 AS Word FROM Verse WHERE instr(Verse.FirstLetterStr, '%s') > 0 AND (Verse.FirstLetterStr < '%s' OR Verse.FirstLetterStr >= '%sz')",
                        asciiQuery, asciiQuery, asciiQuery, asciiQuery);

                resultsLimit = 250;
                limit = " LIMIT " + resultsLimit;

                // Left joins keep matching verses even when they lack a writer, source, raag or
                // shabad row.
                VERSE_JOIN = "LEFT JOIN Shabad  ON Verse.ID = Shabad.VerseID LEFT JOIN Writer ON Verse.WriterID = Writer.WriterID LEFT JOIN Source ON Verse.SourceID = Source.SourceID LEFT JOIN Raag ON Verse.RaagID = Raag.RaagID";
            } else {
                // Selects strings that start with the encoded query: the upper bound query + "z"
                // sorts above any continuation made of characters lower than 'z'. This path also
                // serves "First Letters Anywhere" below API 21, where matching in code replaces
                // the SQL word column.
                query = String.format("SELECT * FROM Verse WHERE Verse.FirstLetterStr >= '%s' AND Verse.FirstLetterStr < '%sz' ORDER BY ID LIMIT 100", asciiQuery, asciiQuery);
                resultsLimit = 100;

                limit = " LIMIT " + resultsLimit;
                VERSE_JOIN = "INNER JOIN Writer ON Verse.WriterID = Writer.WriterID INNER JOIN Source ON Verse.SourceID = Source.SourceID INNER JOIN Raag ON Verse.RaagID = Raag.RaagID INNER JOIN Shabad  ON Verse.ID = Shabad.VerseID ";
            }

            // The subquery is aliased as Verse so the joins can still refer to Verse.WriterID and
            // the other Verse columns, and its computed Word column passes through SELECT *.
            String nativeQuery = String.format("* FROM (%s) Verse ", query);
            rawQuery = String.format("SELECT %s %s %sORDER BY ID%s", nativeQuery, VERSE_JOIN, "", limit);

        } else {
            // Construct query if there is no "First Letters" in filter type
            String query;
            if (isFirstLettersAnywhere && worksOnApi21) {
                // Let SQLite compute the word position of the first letters match
                query = String.format("*, ((instr(substr(firstletterstr,4),'%s') -1) / 4) + 1 AS Word FROM Verse ", asciiQuery);
            } else {
                query = "* FROM Verse ";
            }

            // Create a condition statement using a string builder and appending Gurmukhi, Language, Raag, writer and source
            StringBuilder condition = new StringBuilder();
            if (gurmukhiQueryText != null && !gurmukhiQueryText.isEmpty()) {
                setSearchCaseSensitive(database, true);
                if (gurmukhiFilterType.equalsIgnoreCase("First Letters") || gurmukhiFilterType.equalsIgnoreCase("First Letters Anywhere")) {
                    condition.append(createFirstQuery("Gurmukhi", gurmukhiFilterType, gurmukhiQueryText));
                } else if (gurmukhiFilterType.equalsIgnoreCase("Main Letters") || gurmukhiFilterType.equalsIgnoreCase("Main Letters From Start") || gurmukhiFilterType.equalsIgnoreCase("Main Letters Anywhere")) {
                    // Main-letters and word filters apply to the Gurmukhi column; an unlisted
                    // filter type falls through to the last branch.
                    condition.append(createMainQuery("Gurmukhi", gurmukhiFilterType, gurmukhiQueryText));
                } else if (gurmukhiFilterType.equalsIgnoreCase("Match All Words")) {
                    condition.append(createWordsQuery("Gurmukhi", gurmukhiFilterType, gurmukhiQueryText));
                } else if (gurmukhiFilterType.equalsIgnoreCase("Find Exact Phrase")) {
                    condition.append(createExactQuery("Gurmukhi", gurmukhiQueryText));
                } else if (gurmukhiFilterType.equalsIgnoreCase("Begins With")) {
                    condition.append(createBeginsQuery("Gurmukhi", gurmukhiQueryText));
                } else {
                    condition.append((String) null);
                }
            } else {
                setSearchCaseSensitive(database, false);
            }

            // languageType is the column name passed to the helpers, such as English, Spanish,
            // Punjabi or Transliteration.
            if (languageQueryText != null && !languageQueryText.isEmpty()) {
                String language = null;
                // For language text only "First Letters From Start" and "First Letters Anywhere"
                // map to the first-letter columns; a plain "First Letters" matches none of these
                // branches and leaves language null.
                if (languageFilterType.equalsIgnoreCase("First Letters From Start") || languageFilterType.equalsIgnoreCase("First Letters Anywhere")) {
                    language = createFirstQuery(languageType, languageFilterType, languageQueryText);
                } else if (languageFilterType.equalsIgnoreCase("Match All Words")) {
                    language = createWordsQuery(languageType, languageFilterType, languageQueryText);
                } else if (languageFilterType.equalsIgnoreCase("Find Exact Phrase")) {
                    language = createExactQuery(languageType, languageQueryText);
                } else if (languageFilterType.equalsIgnoreCase("Begins With")) {
                    language = createBeginsQuery(languageType, languageQueryText);
                }
                // Every filter part is joined with AND, so all given filters must hold at once.
                if (condition.length() > 0) {
                    condition.append(" AND ");
                }
                if (language != null) {
                    condition.append(language);
                }
            }

            if (raag != null) {
                if (condition.length() > 0) {
                    condition.append(" AND ");
                }
                condition.append(" Raag.RaagID = ").append(raag.getRaagId());
            }

            if (source != null) {
                if (condition.length() > 0) {
                    condition.append(" AND ");
                }
                condition.append(" Source.SourceID LIKE '").append(source.getSourceId()).append("'");
            }

            if (writer != null) {
                if (condition.length() > 0) {
                    condition.append(" AND ");
                }
                condition.append(" Writer.WriterID = ").append(writer.getWriterId());
            }

            // Add the condition to the query if it is not empty
            String whereQuery = "";
            if (condition.length() > 0) {
                whereQuery = String.format("WHERE %s ", condition);
            }

            // Set the limit for the number of results to return
            if (!filterType.equalsIgnoreCase("Match All Words")) {
                // "Match All Words" runs with no LIMIT; other searches return at most 50 rows for
                // a query text of one or two characters and 250 for longer ones. Length is taken
                // after quote doubling, so a lone ' counts as two.
                int resultsLimit = queryText.length() <= 2 && !isFirstLettersAnywhere ? 50 : 250;
                limit = String.format(Locale.ENGLISH, " LIMIT %d", resultsLimit);
            }

            // whereQuery ends with a space and the limit starts with one, so "ORDER BY ID" stays a
            // separate token in either case.
            rawQuery = String.format("SELECT %s %s %sORDER BY ID%s", query, VERSE_JOIN, whereQuery, limit);


        }

        // Perform the database query
        Cursor cursor = database.rawQuery(rawQuery, null);

        if (cursor != null) {

            if (cursor.moveToFirst()) {
                do {
                    // Word positions are computed in code when SQLite could not compute them
                    boolean calculateAverageWordPosition = isFirstLettersAnywhere && !worksOnApi21;
                    SuperModel superModel = inflateSuperModelFromCursor(cursor, gurmukhiQueryText, calculateAverageWordPosition);
                    superModel.setSearchTransitModel(searchTransitModel);
                    superModels.add(superModel);
                } while (cursor.moveToNext());
            }

            cursor.close();
        }

        database.close();

        return superModels;

    }

    /**
     * Encodes each character as its FormatUtils.toAscii code, zero-padded to three digits and
     * wrapped in commas; a space becomes the LIKE wildcard "%". With codes 7 and 65 for two
     * letters, "ab" gives ",007,065,", and "a b" gives ",007,%,065,". The leading comma is always
     * present, so an empty string gives ",".
     */
    private static String asciiString(String searchStr) {
        StringBuilder result = new StringBuilder(",");
        char[] sArray = searchStr.toCharArray();
        for (char aSArray : sArray) {
            String s = String.valueOf(aSArray);
            String search = String.valueOf(FormatUtils.toAscii(s));
            if (s.equalsIgnoreCase(" ")) {
                search = "%";
            } else {
                if (search.length() < 2) {
                    search = "00" + search;
                } else if (search.length() < 3) {
                    search = "0" + search;
                }
            }
            result.append(search);
            result.append(",");
        }
        return result.toString();
    }

    public static void setSearchCaseSensitive(SQLiteDatabase db, boolean isCaseSensitive) {
        db.execSQL("PRAGMA case_sensitive_like = " + isCaseSensitive + ";");
    }

    /**
     * Returns every row of the Writer table; an empty table gives an empty list.
     */
    public static List<Writer> getWriters(Context context) {
        List<Writer> writers = new ArrayList<>();
        SQLiteDatabase database = DatabaseHelper.getReadableMainDatabase(context);
        Cursor cursor = database.rawQuery("SELECT * FROM Writer", null);
        if (cursor.moveToFirst()) {
            do {
                Writer writer = inflateWriterModelFromCursor(cursor);
                writers.add(writer);
            } while (cursor.moveToNext());
        } else {
            cursor.close();
        }
        cursor.close();
        database.close();
        return writers;
    }

    /**
     * Returns every row of the Raag table, mapped with inflateRaagModelFromCursor.
     */
    public static List<Raag> getRaags(Context context) {
        List<Raag> raags = new ArrayList<>();
        SQLiteDatabase database = DatabaseHelper.getReadableMainDatabase(context);
        Cursor cursor = database.rawQuery("SELECT * FROM Raag", null);
        if (cursor.moveToFirst()) {
            do {
                Raag raag = inflateRaagModelFromCursor(cursor);
                raags.add(raag);
            } while (cursor.moveToNext());
        } else {
            cursor.close();
        }
        cursor.close();
        database.close();
        return raags;
    }

    /**
     * Returns every row of the Source table, mapped with inflateSourceModelFromCursor.
     */
    public static List<Source> getSources(Context context) {
        List<Source> sources = new ArrayList<>();
        SQLiteDatabase database = DatabaseHelper.getReadableMainDatabase(context);
        Cursor cursor = database.rawQuery("SELECT * FROM Source", null);
        if (cursor.moveToFirst()) {
            do {
                Source source = inflateSourceModelFromCursor(cursor);
                sources.add(source);
            } while (cursor.moveToNext());
        } else {
            cursor.close();
        }
        cursor.close();
        database.close();
        return sources;
    }


    /**
     * Builds a first-letters condition whose column and pattern depend on the language; an
     * unlisted language returns the empty string.
     */
    private static String createFirstQuery(String language, String type, String query) {
        StringBuilder condition = new StringBuilder();
        if (language.equalsIgnoreCase("Gurmukhi")) {
            // Same code format as asciiString: comma-led, three-digit codes, with spaces turned
            // into "%".
            StringBuilder formattedQuery = new StringBuilder(",");

            for (int i = 0; i < query.length(); i++) {
                String letter = String.valueOf(query.toCharArray()[i]);
                String ascii = String.valueOf(FormatUtils.toAscii(letter));

                if (letter.equalsIgnoreCase(" ")) {
                    ascii = "%";
                } else {
                    if (ascii.length() < 2) {
                        ascii = "00" + ascii;
                    } else if (ascii.length() < 3) {
                        ascii = "0" + ascii;
                    }
                }
                formattedQuery.append(ascii);
                formattedQuery.append(",");
            }

            String finalQuery = formattedQuery.toString();

            // "First Letters" is a prefix match by range, from the code string up to the same
            // string followed by "z". Any other type uses LIKE with "___" first, so the match must
            // begin at or after the 4th character.
            if (type.equalsIgnoreCase("First Letters")) {
                condition.append("Verse.");
                condition.append("FirstLetterStr");
                condition.append(" >= '");
                condition.append(finalQuery).append("'");
                condition.append(" AND ");
                condition.append("Verse.");
                condition.append("FirstLetterStr");
                condition.append(" < '");
                condition.append(finalQuery).append("z'");

            } else {
                condition.append("Verse.");
                condition.append("FirstLetterStr");
                condition.append(" LIKE ");
                condition.append("'").append("___%").append(finalQuery).append("%'");
            }

        } else if (language.equalsIgnoreCase("Transliteration")) {
            // Transliteration matches the FirstLetterEng column as a prefix, or anywhere when the
            // type is "First Letters Anywhere".
            condition.append(" ").append("Verse.").append("FirstLetterEng").append(" LIKE ");
            condition.append("'");
            if (type.equalsIgnoreCase("First Letters Anywhere")) {
                condition.append("%");
            }
            condition.append(query);
            condition.append("%");
            condition.append("' ");
        } else if (language.equalsIgnoreCase("English") || language.equalsIgnoreCase("Spanish")) {
            // The column name is built from the language, for example "EnglishFirstLetter" or
            // "SpanishFirstLetter".
            condition.append(" ").append("Verse.").append(language).append("FirstLetter LIKE ");
            condition.append("'");
            if (type.equalsIgnoreCase("First Letters Anywhere")) {
                condition.append("%");
            }
            condition.append(query);
            condition.append("%");
            condition.append("' ");

        } else if (language.equalsIgnoreCase("Punjabi")) {
            // Punjabi uses the three-digit code format too, but spaces are encoded like any other
            // character instead of becoming "%".
            condition.append(" ").append("Verse.PunjabiFirstLetter").append(" LIKE ");
            condition.append("'");
            if (type.equalsIgnoreCase("First Letters Anywhere")) {
                condition.append("%");
            }
            condition.append(",");
            for (int i = 0; i < query.length(); i++) {
                char[] cArray = query.toCharArray();
                String s = String.valueOf(cArray[i]);
                String search = String.valueOf(FormatUtils.toAscii(s));
                if (search.length() < 2) {
                    search = "00" + search;
                } else if (search.length() < 3) {
                    search = "0" + search;
                }
                condition.append(search);
                condition.append(",");
            }
            condition.append("%");
            condition.append("' ");
        }
        return condition.toString();
    }

    /**
     * Only Gurmukhi yields a condition; any other language returns the empty string. Each
     * whitespace-separated part becomes a prefix followed by "%", so "ab cd" gives "MainLetters
     * LIKE 'ab% cd%'".
     */
    private static String createMainQuery(String language, String type, String query) {
        StringBuilder condition = new StringBuilder();
        if (language.equalsIgnoreCase("Gurmukhi")) {
            String[] elements = query.split("\\s+");
            condition.append(" ").append("Verse.").append("MainLetters").append(" LIKE ");
            condition.append("'");
            // These type names are compared exactly, with case. Other types add "% " at the front,
            // so the first part may match after any space rather than only at the start.
            if (!type.equals("Main Letters") && !type.equals("Main Letters From Start")) {
                condition.append("% ");
            }
            for (int i = 0; i < elements.length; i++) {
                condition.append(elements[i]).append("%");
                if (i < elements.length - 1) {
                    condition.append(" ");
                }
            }
            condition.append("' ");
        }
        return condition.toString();
    }

    /**
     * Each word must occur somewhere in the column; for "Match All Words" the tests are joined by
     * AND, so "a b" on English gives "Verse.English LIKE '%a%' AND Verse.English LIKE '%b%' ".
     */
    private static String createWordsQuery(String language, String type, String query) {
        StringBuilder condition = new StringBuilder();
        String[] words = query.split("\\s+");
        for (int i = 0; i < words.length; i++) {
            String word = words[i];
            if (!(i == 0) && (type.equalsIgnoreCase("Match All Words"))) {
                condition.append("AND").append(" ");
            }
            condition.append("Verse.").append(language).append(" ").append("LIKE").append(" ").append("'%");
            condition.append(word).append("%' ");
        }
        return condition.toString();
    }

    /**
     * Matches the whole phrase as one substring anywhere in the column.
     */
    private static String createExactQuery(String language, String query) {
        return "Verse." + language + " LIKE '%" + query + "%'";
    }

    /**
     * Matches values that start with the phrase.
     */
    private static String createBeginsQuery(String language, String query) {
        return "Verse." + language + " LIKE '" + query + "%'";
    }

    /**
     * Returns null unless the cursor has all three Shabad columns, so callers such as the search
     * path keep a null shabad for rows without one. When a joined Verse also has an Updated
     * column, the one found here depends on the cursor's column lookup.
     */
    public static Shabad inflateShabadModelFromCursor(Cursor cursor) {
        Shabad shabad;
        int verseIDIndex = cursor.getColumnIndex("VerseID");
        int shabadIDIndex = cursor.getColumnIndex("ShabadID");
        int shabadUpdateIndex = cursor.getColumnIndex("Updated");
        if (verseIDIndex != -1 && shabadIDIndex != -1 && shabadUpdateIndex != -1) {
            shabad = new Shabad();
            shabad.setVerseId(cursor.getInt(verseIDIndex));
            shabad.setShabadId(cursor.getInt(shabadIDIndex));
            shabad.setUpdated(cursor.getString(shabadUpdateIndex));
            return shabad;
        } else {
            return null;
        }
    }

    /**
     * WriterID is read without a presence check, so every cursor passed here must contain that
     * column; the name columns are optional.
     */
    public static Writer inflateWriterModelFromCursor(Cursor cursor) {
        Writer writer = new Writer();
        writer.setWriterId(cursor.getInt(cursor.getColumnIndex("WriterID")));
        if (cursor.getColumnIndex("WriterEnglish") != -1) {
            writer.setWriterEnglish(cursor.getString(cursor.getColumnIndex("WriterEnglish")));
        }
        if (cursor.getColumnIndex("WriterGurmukhi") != -1) {
            writer.setWriterGurmukhi(cursor.getString(cursor.getColumnIndex("WriterGurmukhi")));
        }
        if (cursor.getColumnIndex("WriterUnicode") != -1) {
            writer.setWriterUnicode(cursor.getString(cursor.getColumnIndex("WriterUnicode")));
        }
        return writer;
    }

    /**
     * The source id column is required; the unique id and the three name columns are read only
     * when present.
     */
    public static Source inflateSourceModelFromCursor(Cursor cursor) {
        Source source = new Source();
        if (cursor.getColumnIndex(Source.SOURCE_COLUMN_UNIQUE_ID) != -1) {
            source.setUniqueId(cursor.getInt(cursor.getColumnIndex(Source.SOURCE_COLUMN_UNIQUE_ID)));
        }
        source.setSourceId(cursor.getString(cursor.getColumnIndex(Source.SOURCE_COLUMN_ID)));
        if (cursor.getColumnIndex(Source.SOURCE_COLUMN_GURMUKHI) != -1) {
            source.setSourceGurmukhi(cursor.getString(cursor.getColumnIndex(Source.SOURCE_COLUMN_GURMUKHI)));
        }
        if (cursor.getColumnIndex(Source.SOURCE_COLUMN_UNICODE) != -1) {
            source.setSourceUnicode(cursor.getString(cursor.getColumnIndex(Source.SOURCE_COLUMN_UNICODE)));
        }
        if (cursor.getColumnIndex(Source.SOURCE_COLUMN_ENGLISH) != -1) {
            source.setSourceEnglish(cursor.getString(cursor.getColumnIndex(Source.SOURCE_COLUMN_ENGLISH)));
        }
        return source;
    }

    /**
     * RaagID is required; the names, StartID, EndID and RaagWithPage are read only when present.
     */
    public static Raag inflateRaagModelFromCursor(Cursor cursor) {
        Raag raag = new Raag();
        raag.setRaagId(cursor.getInt(cursor.getColumnIndex("RaagID")));
        if (cursor.getColumnIndex("RaagGurmukhi") != -1) {
            raag.setRaagGurmukhi(cursor.getString(cursor.getColumnIndex("RaagGurmukhi")));
        }
        if (cursor.getColumnIndex("RaagUnicode") != -1) {
            raag.setRaagUnicode(cursor.getString(cursor.getColumnIndex("RaagUnicode")));
        }
        if (cursor.getColumnIndex("RaagEnglish") != -1) {
            raag.setRaagEnglish(cursor.getString(cursor.getColumnIndex("RaagEnglish")));
        }
        if (cursor.getColumnIndex("StartID") != -1) {
            raag.setStartId(cursor.getInt(cursor.getColumnIndex("StartID")));
        }
        if (cursor.getColumnIndex("EndID") != -1) {
            raag.setEndID(cursor.getInt(cursor.getColumnIndex("EndID")));
        }
        if (cursor.getColumnIndex("RaagWithPage") != -1) {
            raag.setRaagWithPage(cursor.getString(cursor.getColumnIndex("RaagWithPage")));
        }
        return raag;
    }

    /**
     * Every Verse column except GurbaniBisram and the three Punjabi ones read through CursorKt is
     * looked up without a presence check, so the cursor needs those columns.
     */
    public static Verse inflateVerseModelFromCursor(Cursor cursor) {
        Verse verse = new Verse();
        verse.setId(cursor.getInt(cursor.getColumnIndex(Verse.VERSE_COLUMN_ID)));
        verse.setEnglish(cursor.getString(cursor.getColumnIndex(Verse.VERSE_COLUMN_ENGLISH)));
        verse.setGurmukhi(cursor.getString(cursor.getColumnIndex(Verse.VERSE_COLUMN_GURMUKHI)));
        verse.setGurmukhiUni(cursor.getString(cursor.getColumnIndex(Verse.VERSE_COLUMN_GURMUKHI_UNI)));
        verse.setWriterId(cursor.getInt(cursor.getColumnIndex(Verse.VERSE_COLUMN_WRITER_ID)));
        verse.setPunjabi(cursor.getString(cursor.getColumnIndex(Verse.VERSE_COLUMN_PUNJABI)));
        verse.setPunjabiTA(CursorKt.getString(cursor, Verse.VERSE_COLUMN_PUNJABI_TA));
        verse.setPunjabiMS(CursorKt.getString(cursor, Verse.VERSE_COLUMN_PUNJABI_MS));
        verse.setPunjabiFT(CursorKt.getString(cursor, Verse.VERSE_COLUMN_PUNJABI_FT));
        verse.setPunjabiUni(cursor.getString(cursor.getColumnIndex(Verse.VERSE_COLUMN_PUNJABI_UNI)));
        verse.setSpanish(cursor.getString(cursor.getColumnIndex(Verse.VERSE_COLUMN_SPANISH)));
        verse.setRaagId(cursor.getInt(cursor.getColumnIndex(Verse.VERSE_COLUMN_RAAG_ID)));
        verse.setPageNo(cursor.getInt(cursor.getColumnIndex(Verse.VERSE_COLUMN_PAGE_NO)));
        verse.setLineNo(cursor.getInt(cursor.getColumnIndex(Verse.VERSE_COLUMN_LINE_NO)));
        verse.setSourceId(cursor.getString(cursor.getColumnIndex(Verse.VERSE_COLUMN_SOURCE_ID)));
        verse.setFirstLetterStr(cursor.getString(cursor.getColumnIndex(Verse.VERSE_COLUMN_FIRST_LETTER_STR)));
        verse.setMainLetters(cursor.getString(cursor.getColumnIndex(Verse.VERSE_COLUMN_MAIN_LETTERS)));
        verse.setBisram(cursor.getString(cursor.getColumnIndex(Verse.VERSE_COLUMN_BISRAM)));
        if (cursor.getColumnIndex(Verse.VERSE_COLUMN_GURBANI_BISRAM) != -1) {
            verse.setGurbaniBisram(cursor.getString(cursor.getColumnIndex(Verse.VERSE_COLUMN_GURBANI_BISRAM)));
        }
        verse.setFirstLetterEng(cursor.getString(cursor.getColumnIndex(Verse.VERSE_COLUMN_FIRST_LETTER_ENG)));
        verse.setTransliteration(cursor.getString(cursor.getColumnIndex(Verse.VERSE_COLUMN_TRANSLITERATION)));
        verse.setUpdated(cursor.getString(cursor.getColumnIndex(Verse.VERSE_COLUMN_UPDATED)));
        return verse;
    }

    /**
     * Used for rows that carry no search text, so no Words are set.
     */
    private static SuperModel inflateSuperModelFromCursor(Cursor cursor) {
        return inflateSuperModelFromCursor(cursor, null, false);
    }

    /**
     * Fills one SuperModel from a joined row using all five table inflaters.
     */
    public static SuperModel inflateSuperModelFromCursor(Cursor cursor, String query, boolean calculateAverageWordPosition) {
        SuperModel superModel = new SuperModel();
        Verse verse = inflateVerseModelFromCursor(cursor);
        Source source = inflateSourceModelFromCursor(cursor);
        Writer writer = inflateWriterModelFromCursor(cursor);
        Raag raag = inflateRaagModelFromCursor(cursor);
        Shabad shabad = inflateShabadModelFromCursor(cursor);
        superModel.setVerse(verse);
        superModel.setSource(source);
        superModel.setWriter(writer);
        superModel.setRaag(raag);
        superModel.setShabad(shabad);

        // Word position of the match
        int wordCountIndex = cursor.getColumnIndex(SuperModel.VERSE_COLUMN_WORD);
        // Words are set only for a non-empty query and only when the row has the Word column,
        // which the instr-based SQL adds. The match length stored is the query's length.
        if (query != null && !query.isEmpty()) {
            if (wordCountIndex >= 0) {
                Words words = new Words(cursor.getInt(wordCountIndex), query.length());
                superModel.setWords(words);
            }

            // Hands the model and query to SuperModelExtension.getWords when SQL could not supply
            // the word position.
            if (calculateAverageWordPosition) {
                SuperModelExtension.getWords(superModel, query);
            }
        }
        return superModel;
    }

    /**
     * Like inflateSuperModelFromCursor, but also copies the NextPageCount column when the page
     * query in getVersesByExternalShabad provides it.
     */
    public static SuperModel inflateSuperModelFromCursorIndexes(Cursor cursor) {
        SuperModel superModel = new SuperModel();
        superModel.setShabad(inflateShabadModelFromCursor(cursor));
        superModel.setVerse(inflateVerseModelFromCursor(cursor));
        superModel.setSource(inflateSourceModelFromCursor(cursor));
        superModel.setWriter(inflateWriterModelFromCursor(cursor));
        superModel.setRaag(inflateRaagModelFromCursor(cursor));
        int nextPageCountIndex = cursor.getColumnIndex("NextPageCount");
        if (nextPageCountIndex != -1) {
            superModel.setNextPageCount(cursor.getInt(nextPageCountIndex));
        }
        return superModel;
    }

    /**
     * Bound argument query; returns the first Shabad row for the verse, or null when none exists.
     */
    public static Shabad getVerseShabad(Context context, int verseId) {
        Shabad shabad = null;
        SQLiteDatabase database = DatabaseHelper.getReadableMainDatabase(context);
        Cursor cursor = database.rawQuery("SELECT * FROM Shabad WHERE VerseID = ?", new String[]{String.valueOf(verseId)});
        if (cursor.moveToFirst()) {
            shabad = inflateShabadModelFromCursor(cursor);
        } else {
            cursor.close();
        }
        cursor.close();
        database.close();
        return shabad;
    }

    public static List<Integer> getShabadIds(Context context) {
        SQLiteDatabase database = DatabaseHelper.getReadableMainDatabase(context);
        // GROUP BY ShabadID gives one row per shabad, so each id appears once.
        Cursor cursor = database.rawQuery("SELECT * FROM Shabad GROUP BY ShabadID", new String[]{});
        List<Integer> shabadIds = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                int shabadId = cursor.getInt(cursor.getColumnIndex("ShabadID"));
                shabadIds.add(shabadId);
            } while (cursor.moveToNext());
        } else {
            cursor.close();
        }
        cursor.close();
        database.close();
        return shabadIds;
    }

    /**
     * Returns the verse ids that belong to the shabad, in the order the cursor returns them.
     */
    public static List<Integer> getVerseShabadList(Context context, int shabadId) {
        List<Integer> verseIds = new ArrayList<>();
        SQLiteDatabase database = DatabaseHelper.getReadableMainDatabase(context);
        Cursor cursor = database.rawQuery("SELECT * FROM Shabad WHERE ShabadID = ?", new String[]{String.valueOf(shabadId)});
        if (cursor.moveToFirst()) {
            do {
                Shabad shabad = inflateShabadModelFromCursor(cursor);
                verseIds.add(shabad.getVerseId());
            } while (cursor.moveToNext());
        } else {
            cursor.close();
        }
        cursor.close();
        database.close();
        return verseIds;
    }

    /**
     * Dispatches on the query's runtime type; any type other than the two shown throws
     * IllegalArgumentException.
     */
    public static List<SuperModel> getVersesByQuery(Context context, VersesQuery query) {
        if (query instanceof ShabadIdVersesQuery) {
            return getVersesByQuery(context, ((ShabadIdVersesQuery) query).getShabadId());
        } else if (query instanceof ShabadModelVersesQuery) {
            return getVersesByExternalShabad(context, (ShabadModelVersesQuery) query);
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Left joins keep every verse of the shabad even when its writer, source or raag row is
     * missing.
     */
    public static List<SuperModel> getVersesByQuery(Context context, int shabadId) {
        List<SuperModel> superModels = new ArrayList<>();
        SQLiteDatabase database = DatabaseHelper.getReadableMainDatabase(context);
        String query;
        query = "SELECT *, Verse.Updated AS VerseUpdated From Verse"
                + " LEFT JOIN Writer"
                + " ON Verse.WriterID"
                + " = Writer.WriterID"
                + " LEFT JOIN "
                + " Shabad"
                + " ON Verse.ID"
                + " = Shabad.VerseID"
                + " LEFT JOIN "
                + "Source"
                + " ON Verse.SourceID"
                + " = Source.SourceID"
                + " LEFT JOIN "
                + "Raag"
                + " ON Verse.RaagID"
                + " = Raag.RaagID"
                + " Where Verse.ID"
                + " in ("
                + "SELECT Shabad.VerseID"
                + " FROM Shabad"
                + " WHERE Shabad.ShabadID = " + String.valueOf(shabadId)
                + ")";

        Cursor cursor = database.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                SuperModel superModel = new SuperModel();
                Shabad shabad = inflateShabadModelFromCursor(cursor);
                Verse verse = inflateVerseModelFromCursor(cursor);
                Writer verseWriter = inflateWriterModelFromCursor(cursor);
                Source verseSource = inflateSourceModelFromCursor(cursor);
                Raag verseRaag = inflateRaagModelFromCursor(cursor);

                // The verse's Updated column is read through its alias, as Shabad has an Updated column too
                int updatedIndex = cursor.getColumnIndex("VerseUpdated");
                verse.setUpdated(cursor.getString(updatedIndex));
                superModel.setVerse(verse);
                superModel.setShabad(shabad);
                superModel.setWriter(verseWriter);
                superModel.setSource(verseSource);
                superModel.setRaag(verseRaag);
                superModels.add(superModel);

            } while (cursor.moveToNext());
        } else {
            cursor.close();
        }
        cursor.close();
        database.close();

        return superModels;

    }

    /**
     * The loop keeps the last row read, so if several rows shared the id the last one would be
     * returned; null when none match.
     */
    public static Verse getVerseById(Context context, int verseId) {
        SQLiteDatabase database = DatabaseHelper.getReadableMainDatabase(context);
        String query = "SELECT * From Verse"
                + " WHERE ID"
                + " = " + String.valueOf(verseId);
        Verse verse = null;
        Cursor cursor = database.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                verse = inflateVerseModelFromCursor(cursor);

            } while (cursor.moveToNext());
        } else {
            cursor.close();
        }
        cursor.close();
        database.close();

        return verse;
    }

    /**
     * Builds "ID = 3 OR ID = 5 " from the list. An empty list gives "WHERE 0", which matches no
     * row and returns an empty list.
     */
    public static ArrayList<SuperModel> getSuperModelsByIds(Context context, List<Integer> verseList) {
        ArrayList<SuperModel> superModels = new ArrayList<>();
        SQLiteDatabase database = DatabaseHelper.getReadableMainDatabase(context);
        StringBuilder condition = new StringBuilder();
        for (int i = 0; i < verseList.size(); i++) {
            if (!(i == 0)) {
                condition.append("OR ");
            }
            condition.append("ID = ").append(String.valueOf(verseList.get(i))).append(" ");
        }
        // coalesce compares a null WriterID as '0', so such verses still join when a writer row
        // with that id exists.
        String query = "SELECT * FROM Verse INNER JOIN Writer, Source, Raag ON coalesce(Verse.WriterID, '0') = Writer.WriterID AND Verse.SourceID = Source.SourceID AND Verse.RaagID = Raag.RaagID WHERE " + (condition.length() == 0 ? "0" : condition.toString());
        Cursor cursor = database.rawQuery(query, null);
        if (cursor != null) {

            if (cursor.moveToFirst()) {
                do {
                    SuperModel superModel = inflateSuperModelFromCursor(cursor);
                    superModels.add(superModel);
                } while (cursor.moveToNext());
            }

            cursor.close();
        }

        database.close();

        return superModels;
    }

    /**
     * Same joins as getSuperModelsByIds for a single verse id; returns null when no row joins.
     */
    public static SuperModel getSuperModelsById(Context context, int verseId) {
        SuperModel superModel = null;
        SQLiteDatabase database = DatabaseHelper.getReadableMainDatabase(context);
        String query = "SELECT * FROM Verse INNER JOIN Writer, Source, Raag ON coalesce(Verse.WriterID, '0') = Writer.WriterID AND Verse.SourceID = Source.SourceID AND Verse.RaagID = Raag.RaagID WHERE ID = " + verseId;

        Cursor cursor = database.rawQuery(query, null);
        if (cursor != null) {

            if (cursor.moveToFirst()) {
                superModel = inflateSuperModelFromCursor(cursor);
            }
            cursor.close();
        }

        database.close();

        return superModel;
    }


}
