/*
 * Lists this app's expansion files in its OBB directory, keeps the last used expansion version in
 * private shared preferences, and copies two database files out of an expansion file into the
 * app's database folder. Listing keeps only files whose parsed package equals this app's and sorts
 * them by version. Every extraction failure is reported as a Firebase Analytics event and returned
 * as false, so callers only see a boolean.
 */
package com.melnonix.sttm.utils.obb;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.melnonix.sttm.utils.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ObbManager {
    private static final String PREFERENCE_NAME = "com.melnonix.sttm.OBB";
    private static final String VERSION_KEY = "VERSION";
    private static final int BUFFER_SIZE = 1024;

    public static int getCurrentExpansionFileVersion(Context context) {
        SharedPreferences preferences =
            context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        // Integer.MIN_VALUE marks that no version was ever stored, so any real version compares
        // greater.
        return preferences.getInt(VERSION_KEY, Integer.MIN_VALUE);
    }

    public static void setCurrentExpansionFileVersion(Context context, int version) {
        SharedPreferences preferences =
            context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        // apply writes to disk asynchronously, but the new value is visible to
        // getCurrentExpansionFileVersion in this process at once.
        preferences.edit().putInt(VERSION_KEY, version).apply();
    }

    private static boolean isNotAccessible() {
        String state = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED, meaning mounted with read and write access, counts as accessible;
        // read-only or removed storage does not.
        return !Environment.MEDIA_MOUNTED.equals(state);
    }

    public static List<ExpansionFile> getAPKMainExpansionFiles(Context context) {
        return getAPKExpansionFilesOfType(context, ExpansionFile.Type.MAIN);
    }

    /**
     * A null type accepts files of any type. Files whose name does not parse, or whose package
     * differs from this app's, are dropped. Unmounted storage or a missing OBB folder gives an
     * empty list.
     */
    public static  List<ExpansionFile> getAPKExpansionFilesOfType(Context context, ExpansionFile.Type type) {
        List<ExpansionFile> expansionFiles = new ArrayList<>();
        File file = context.getObbDir();
        if ((isNotAccessible())
            || (!file.exists())) {
            return expansionFiles;
        }
        ExpansionFile expansionFile;
        String packageName = context.getPackageName();
        File[] files = file.listFiles();
        for (File obbFile : files) {
            expansionFile = ExpansionFile.expansionFileFromFile(obbFile);
            if ((expansionFile != null)
                && (expansionFile.packageName.equals(packageName))
                && ((type == null) || (expansionFile.type == type))) {
                expansionFiles.add(expansionFile);
            }
        }
        Collections.sort(expansionFiles, new Comparator<ExpansionFile>() {
            @Override
            public int compare(ExpansionFile lhs, ExpansionFile rhs) {
                // Sorts ascending by version, so versions 3, 1, 2 become 1, 2, 3 and the newest
                // file is last.
                return lhs.version - rhs.version;
            }
        });
        return expansionFiles;
    }

    /**
     * Extracts data.db first, then external.db, and stops at the first failure. If external.db
     * fails, data.db has already been overwritten.
     */
    public static boolean extractDatabasesFromExpansionFile(Context context, ExpansionFile expansionFile) {
        if (!extractDatabase(context, expansionFile, "data.db")) {
            return false;
        }
        if (!extractDatabase(context, expansionFile, "external.db")) {
            return false;
        }
        return true;
    }

    private static boolean extractDatabase(Context context,ExpansionFile expansionFile, String databaseName) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        try {
            if (isNotAccessible()) {
                firebaseAnalytics.logEvent("storage_not_accessible", null);
                return false;
            }
            // The expansion file is opened as a zip archive. A null stream for the entry is
            // treated as a missing entry and logged.
            ZipResourceFile zipResourceFile = new ZipResourceFile(expansionFile.file.getPath());
            InputStream dataBaseStream = zipResourceFile.getInputStream(databaseName);
            if (dataBaseStream == null) {
                firebaseAnalytics.logEvent("can_not_open_database_input", Constants.Analytics.Event.dataBaseName(databaseName));
                return false;
            }

            // Ensure that database path exists
            File databaseFile = context.getDatabasePath(databaseName);
            // If the target does not exist, its parent folders and an empty file are created
            // first. Each step that fails logs its own event and returns false.
            if (!databaseFile.exists()) {
                File databasePath = databaseFile.getParentFile();
                if ((databasePath == null)
                    || !(databasePath.exists() || databasePath.mkdirs())) {
                    firebaseAnalytics.logEvent("can_not_create_database_folder", Constants.Analytics.Event.dataBaseName(databaseName));
                    return false;
                }

                if (!databaseFile.createNewFile()) {
                    firebaseAnalytics.logEvent("can_not_create_database_file", Constants.Analytics.Event.dataBaseName(databaseName));
                    return false;
                }
            }

            // FileOutputStream truncates an existing database, so the copy replaces it completely.
            // read returns -1 at the end of the stream, which ends the loop.
            OutputStream myOutput = new FileOutputStream(databaseFile);
            byte[] buffer = new byte[BUFFER_SIZE];
            int length;
            while ((length = dataBaseStream.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            myOutput.flush();
            myOutput.close();
            dataBaseStream.close();
        } catch (IOException e) {
            firebaseAnalytics.logEvent("can_not_extract_database", Constants.Analytics.Event.exception(e));
            return false;
        }
        return true;
    }
}
