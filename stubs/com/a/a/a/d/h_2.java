// Stand-in for the Qiniu SDK's UpProgressHandler (obfuscated name).
package com.a.a.a.d;

public interface h_2 {
    void a(String key, double percent);
}
