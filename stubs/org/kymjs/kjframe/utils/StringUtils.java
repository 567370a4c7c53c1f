// Stand-in for KJFrame's string helper.
package org.kymjs.kjframe.utils;

public class StringUtils {

    /** True for null or the empty string. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
