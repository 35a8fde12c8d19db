/*
 * Parses an expansion file name of the form type.version.package.obb and keeps its parts together
 * with the File. expansionFileFromFile is the only way to build one. It returns null when the name
 * does not fit the pattern or when the type is neither MAIN nor PATCH.
 */
package com.melnonix.sttm.utils.obb;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExpansionFile {
    public final File file;
    public final Type type;
    public final int version;
    public final String packageName;

    private static final int TYPE_GROUP = 1;
    private static final int VERSION_GROUP = 2;
    private static final int PACKAGE_NAME_GROUP = 3;

    /**
     * The groups are type, version digits and package. For example, main.12.com.example.app.obb
     * yields main, 12 and com.example.app.
     */
    private static final Pattern FILE_NAME_REGEX = Pattern.compile("^(.*)\\.([0-9]*)\\.(.*).obb$");

    public static ExpansionFile expansionFileFromFile(File file) {
        String name = file.getName();
        Matcher matcher = FILE_NAME_REGEX.matcher(name);
        if (!matcher.matches()) {
            return null;
        }
        Type type = Type.typeFromString(matcher.group(TYPE_GROUP));
        int version = Integer.parseInt(matcher.group(VERSION_GROUP));
        String packageName = matcher.group(PACKAGE_NAME_GROUP);
        if ((type == null) || (packageName == null)) {
            return null;
        }
        return new ExpansionFile(file, type, version, packageName);
    }

    private ExpansionFile(File file, Type type, int version, String packageName) {
        this.file = file;
        this.type = type;
        this.version = version;
        this.packageName = packageName;
    }

    public enum Type {
        MAIN, PATCH;

        /**
         * Matching ignores case, so main and Main both give MAIN; an unknown or null name gives
         * null.
         */
        public static Type typeFromString(String typeName) {
            for (Type type : Type.values()) {
                if (type.name().equalsIgnoreCase(typeName)) {
                    return type;
                }
            }
            return null;
        }
    }
}
