// Stand-in for the Qiniu SDK's ResponseInfo (obfuscated name). Hands on to the served SDK's.
package com.a.a.a.b;

import com.qiniu.android.http.ResponseInfo;

public final class j_2 {
    private final ResponseInfo info;

    public j_2(ResponseInfo info) {
        this.info = info;
    }

    /** True when the upload went through. */
    public boolean d() {
        return info.isOK();
    }

    @Override
    public String toString() {
        return info.toString();
    }
}
