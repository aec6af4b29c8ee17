// Stand-in for a string helper of the Umeng common SDK (not served by any registry).
package com.umeng.common.util;

public class g {
    /**
     * @return true when the text is null or empty
     */
    public static boolean d(String text) {
        return text == null || text.length() == 0;
    }
}
