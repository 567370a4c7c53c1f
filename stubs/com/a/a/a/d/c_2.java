// Stand-in for the Qiniu SDK's KeyGenerator (obfuscated name): names an upload's resume record.
package com.a.a.a.d;

import java.io.File;

public interface c_2 {
    String a(String key, File file);
}
