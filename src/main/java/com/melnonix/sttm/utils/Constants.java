/*
 * Holds shared string keys, display labels, numeric codes and limits used across the app, plus an
 * Analytics group whose Event helpers put an exception message or a database name into a Bundle.
 * Most members are constant values with no behavior. The Bundle helpers come in pairs: the
 * one-argument form makes a new Bundle, and the two-argument form adds to a given Bundle and
 * returns it, so calls can be nested.
 */
package com.melnonix.sttm.utils;

import android.os.Bundle;

public class Constants {

  public static final String KEY_SUPER_MODEL = "KEY_SUPER_MODEL";
  public static final String KEY_SEARCH_TRANSIT_MODEL = "KEY_SEARCH_TRANSIT_MODEL";
  public static final String KEY_URL = "url";
  public static final String KEY_CATEGORY = "category";
  public static final String KEY_NAME = "name";
  public static final String KEY_DESCRIPTION = "description";
  public static final String KEY_BOOK_ID = "book_id";
  public static final String KEY_PAGE_ID = "page_id";
  public static final String KEY_OPEN_DRAWER = "KEY_OPEN_DRAWER";
  public static final String EXTRA_DATA = "data";
  public static final String EXTRA_BACK_TO_RESOUSRCES = "EXTRA_BACK_TO_SEARCH";
  public static final String EXTRA_INTENT_SECOND = "EXTRA_INTENT_SECOND";
  public static final String EXTRA_INTENT = "EXTRA_INTENT";
  public static final String KEY_SETTING_OPTIONS = "KEY_SETTING_OPTIONS";
  /**
   * CredentialsManager uses this as the preference key for the saved search filter, and clearUser
   * removes it together with the user.
   */
  public static final String LAST_SELECTED_SEARCH_FILTER_MODEL = "LAST_SELECTED_SEARCH_FILTER_MODEL";
  public static final String FAVORITES = "Favorites";
  public static final String BOOKMARKS = "Bookmarks";
  /**
   * A SimpleDateFormat pattern: two-digit day, abbreviated month name, four-digit year.
   */
  public static final String TIME_FORMAT_TO = "dd MMM yyyy";
  public static final String DIALOG_LANGUAGE_TYPE = "DIALOG_LANGUAGE_TYPE";
  public static final String DIALOG_LANGUAGE_FILTER_TYPE = "DIALOG_LANGUAGE_FILTER_TYPE";
  public static final String DIALOG_GURMUKHI_FILTER_TYPE = "DIALOG_GURMUKHI_FILTER_TYPE";
  public static final String LANGUAGE_GURMUKHI = "Gurmukhi";
  public static final String LANGUAGE_ENGLISH = "English";
  public static final String LANGUAGE_PUNJABI = "Punjabi";
  public static final String LANGUAGE_SPANISH = "Spanish";
  public static final String LANGUAGE_TRANSLITERATION = "Transliteration";
  public static final String SCALE_FACTOR_BIG = "scaleFactorBig";
  public static final String SCALE_FACTOR_DEFAULT = "scaleFactorDefault";
  public static final String SCALE_FACTOR_LARGE = "scaleFactorLarge";
  /**
   * Numeric multipliers: 0.75 shrinks, while the big, large and x-large values enlarge by 10, 20
   * and 50 percent. They are separate from the string SCALE_FACTOR names above.
   */
  public static final float SCALE_FACTOR_SMALL_VALUE = 0.75F;
  public static final float SCALE_FACTOR_BIG_VALUE = 1.1F;
  public static final float SCALE_FACTOR_LARGE_VALUE = 1.2F;
  public static final float SCALE_FACTOR_X_LARGE_VALUE = 1.5F;
  public static final String GROUPS = "Groups";
  public static final String VERSE_COMMENT = "VerseComment";
  public static final String HIGHLIGHT = "Highlight";
  /**
   * Undefined id
   */
  public static final int NO_ID = -1;

  public static final String LOGIN_TYPE_FACEBOOK = "facebook.com";
  public static final String LOGIN_TYPE_GOOGLE = "google.com";

  public static final String BEGINS_WITH = "Begins With";
  public static final char SPACE = ' ';
  public static final String ACTION_THEME_CHANGED = "action_theme_changed";

  public static final String FIND_EXACT_PHRASE = "Find Exact Phrase";
  public static final String MATCH_ALL_WORDS = "Match All Words";

  public static final String MAIN_LETTERS = "Main Letters";
  public static final String FIRST_LETTERS = "First Letters";

  public static final String MAIN_LETTER_FROM_START = "Main Letters From Start";
  public static final String MAIN_LETTER_ANYWHERE = "Main Letters Anywhere";
  public static final String FIRST_LETTER_FROM_START = "First Letters From Start";
  public static final String FIRST_LETTER_ANYWHERE = "First Letters Anywhere";

  /**
   * Three consecutive codes, distinct from each other and from every other int code in this class.
   */
  public static final int HEADER = 3001;
  public static final int BODY = 3002;
  public static final int FOOTER = 3003;
  /**
   * Has the same value, 1001, as REQUEST_PICK_IMAGE, so code that receives both cannot tell them
   * apart by number alone.
   */
  public static final int BACK_TO_RESOUSRCES = 1001;
  public static final int STROKE_WIDTH = 3;
  /**
   * The three query types are numbered 0 to 2.
   */
  public static final int GURMUKHI_QUERY_TYPE = 0;
  public static final int LANGUAGE_QUERY_TYPE = 1;
  public static final int TRANSLITERATION_QUERY_TYPE = 2;
  public static final String START_RESEARCH = "START_RESEARCH";
  /**
   * Every default text size here (20, 32 and 16) lies inside the 8 to 48 range set by
   * MIN_TEXT_SIZE and MAX_TEXT_SIZE.
   */
  public static final int DEFAULT_TEXT_SIZE = 20;
  public static final int MIN_TEXT_SIZE = 8;
  public static final int MAX_TEXT_SIZE = 48;
  public static final int DEFAULT_CAST_TEXT_SIZE = 32;
  public static final int DEFAULT_SEARCH_TEXT_SIZE = 16;


  public static final int REQUEST_PICK_IMAGE = 1001;



  public static final int USER_DB_VERSION = 12;


  public Constants() {
  }

  /**
   * Fields of a nested interface are implicitly public static final, and a class nested in an
   * interface is implicitly public and static.
   */
  public interface Analytics {
    interface Key {
      String DATABASE_NAME = "database_name";
      String DATABASES_FOLDER = "databases_foldder";
      String EXCEPTION = "exception";
    }

    class Event {

      // Errors
      public static final String CAN_NOT_OPEN_DATABASE = "can_not_open_database";
      public static final String CAN_NOT_OPEN_DATABASE_INPUT = "can_not_open_database_input";
      public static final String CAN_NOT_CREATE_DATABASE_FOLDER = "can_not_create_database_folder";
      public static final String CAN_NOT_CREATE_DATABASE_FILE = "can_not_create_database_file";

      public static final String STORAGE_NOT_ACCESSIBLE = "storage_not_accessible";
      public static final String EXPANSION_FILE_DOES_NOT_EXISTS = "expansion_file_does_not_exists";
      public static final String CAN_NOT_RENAME_FAVOURITES_GROUP = "can_not_rename_favourites_group";
      public static final String CAN_NOT_EXTRACT_DATABASE = "can_not_extract_database";

      /**
       * Stores t.getLocalizedMessage() under Key.EXCEPTION; that message may be null, which puts a
       * null string in the Bundle.
       */
      public static Bundle exception(final Throwable t) {
        // Capacity 1 is only a sizing hint, and the Bundle grows if more keys are added. For
        // example, dataBaseName(exception(t), name) yields one Bundle holding both exception and
        // database_name.
        return exception(new Bundle(1), t);
      }

      /**
       * Writes into the given bundle and returns it for chaining; a null bundle or a null
       * throwable throws NullPointerException.
       */
      public static Bundle exception(final Bundle bundle, final Throwable t) {
        bundle.putString(Key.EXCEPTION, t.getLocalizedMessage());
        return bundle;
      }

      public static Bundle dataBaseName(final String databaseName) {
        return dataBaseName(new Bundle(1), databaseName);
      }

      public static Bundle dataBaseName(final Bundle bundle, final String databaseName) {
        bundle.putString(Key.DATABASE_NAME, databaseName);
        return bundle;
      }

      /**
       * The private constructor means Event exposes only static members and cannot be instantiated
       * from outside.
       */
      private Event() {
      }
    }
  }
}
