// Stand-in for the Qiniu SDK's UploadOptions (obfuscated name). Hands on to the served SDK's.
package com.a.a.a.d;

import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadOptions;

import java.util.Map;

public final class k_2 {
    final UploadOptions options;

    public k_2(Map<String, String> params, String mimeType, boolean checkCrc, final h_2 progressHandler, final f_2 cancellationSignal) {
        options = new UploadOptions(params, mimeType, checkCrc, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                progressHandler.a(key, percent);
            }
        }, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                return cancellationSignal.a();
            }
        });
    }
}
