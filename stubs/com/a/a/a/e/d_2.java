// Stand-in for the Qiniu SDK's UrlSafeBase64 (obfuscated name). Hands on to the served SDK's.
package com.a.a.a.e;

import com.qiniu.android.utils.UrlSafeBase64;

public final class d_2 {

    public static String a(String data) {
        return UrlSafeBase64.encodeToString(data);
    }
}
