/*
 * Provides a single text check: whether a character sequence holds any non-whitespace character.
 */
package com.cn.jalnevel.lib_netty.util;

public class StringUtils {

    /**
     * False for null, "" and whitespace-only text.
     */
    public static boolean isNotBlank(CharSequence cs) {
        if (cs == null) {
            return false;
        }
        // Returns true at the first non-whitespace character. Empty or all-whitespace input falls
        // through to false.
        for (int i = 0; i < cs.length(); i++) {
            if (!Character.isWhitespace(cs.charAt(i))) {
                return true;
            }
        }
        return false;
    }
}
