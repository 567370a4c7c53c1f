// Stand-in for the Qiniu SDK's FileRecorder (obfuscated name). Hands on to the served SDK's.
package com.a.a.a.d.a;

import com.qiniu.android.storage.persistent.FileRecorder;

import java.io.IOException;

public final class a_2 {
    public final FileRecorder recorder;

    public a_2(String directory) throws IOException {
        recorder = new FileRecorder(directory);
    }
}
