// Stand-in for the UploadManager of the Qiniu SDK build that the plug-in bundles (obfuscated name),
// whose put takes a region that picks the zone: region 0 is the configured zone. Hands on to the
// served SDK's UploadManager, one for each region.
package com.a.a.a.d;

import com.a.a.a.a.b_2;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class j_2 {
    private final Configuration config;
    private final Map<Integer, UploadManager> managers = new HashMap<Integer, UploadManager>();

    public j_2(Configuration config) {
        this.config = config;
    }

    public void a(File file, int region, String key, String token, UpCompletionHandler completionHandler, UploadOptions options) {
        UploadManager manager = managers.get(region);
        if (manager == null) {
            manager = new UploadManager(region == 0 ? config : new Configuration.Builder()
                    .chunkSize(config.chunkSize)
                    .putThreshhold(config.putThreshold)
                    .connectTimeout(config.connectTimeout)
                    .responseTimeout(config.responseTimeout)
                    .recorder(config.recorder, config.keyGen)
                    .zone(b_2.zone(region))
                    .build());
            managers.put(region, manager);
        }
        manager.put(file, key, token, completionHandler, options);
    }
}
