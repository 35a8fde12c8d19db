/*
 * Helpers for dotted address text: counting dots, measuring the text after the last dot, and
 * clamping that last segment to at most 255.
 */
package com.melnonix.sttm.utils;

public class IPUtils {
    public static int countDots(String str) {
        int count = 0;
        for (char c : str.toCharArray()) {
            if (c == '.') {
                count++;
            }
        }
        return count;
    }

    public static int getSymbolsAfterLastDot(String str) {
        if (str.contains(".")) {
            // For 192.168.1 this returns 1.
            return (str.length() - (str.lastIndexOf(".") + 1));
        } else {
            return str.length();
        }
    }

    public static String validateLastAddressSegment(String str) {
        if (str.isEmpty()) {
            return "";
        }
        if (countDots(str) != 0) {
            // For 10.0.300 this keeps 300, which is then clamped to 255. A trailing dot leaves an
            // empty segment, so the method returns empty text.
            str = str.substring(str.lastIndexOf(".") + 1);
        }
        if (str.isEmpty()) {
            return "";
        }
        int value = Integer.valueOf(str);
        if (value > 255) {
            value = 255;
        }
        return String.valueOf(value);
    }
}
