// Stand-in for the Qiniu SDK's UploadManager (obfuscated name). Hands on to the served SDK's
// UploadManager; its put takes a region that picks the zone: region 0 is the configured zone.
package com.a.a.a.d;

import com.a.a.a.a.b_2;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class j_2 {
    private final a_2 config;
    private final Map<Integer, UploadManager> managers = new HashMap<Integer, UploadManager>();

    public j_2(a_2 config) {
        this.config = config;
    }

    public void a(File file, int region, String key, String token, final g_2 completionHandler, k_2 options) {
        UploadManager manager = managers.get(region);
        if (manager == null) {
            manager = new UploadManager(config.forZone(region == 0 ? config.zone() : new b_2(region)));
            managers.put(region, manager);
        }
        manager.put(file, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                completionHandler.a(key, new com.a.a.a.b.j_2(info), response);
            }
        }, options.options);
    }
}
