// Stand-in for the KTPlay plug-in host's logger: hands on to android.util.Log.
package com.lanvotec.util;

import android.util.Log;

public class KTLog {

    public static void v(String tag, String message) {
        Log.v(tag, message);
    }
}
