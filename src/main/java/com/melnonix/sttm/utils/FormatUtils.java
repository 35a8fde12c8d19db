package com.melnonix.sttm.utils;

public class FormatUtils {

    /**
     * The character code of a one-letter string; the Gurmukhi keyboard types the ASCII-font
     * letters the first-letter codes of the database are made of.
     */
    public static int toAscii(String oneChar) {
        return oneChar.charAt(0);
    }
}
