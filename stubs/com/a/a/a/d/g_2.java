// Stand-in for the Qiniu SDK's UpCompletionHandler (obfuscated name).
package com.a.a.a.d;

import com.a.a.a.b.j_2;

import org.json.JSONObject;

public interface g_2 {
    void a(String key, j_2 info, JSONObject response);
}
