// Stand-in for the Qiniu SDK's UpCancellationSignal (obfuscated name).
package com.a.a.a.d;

public interface f_2 {
    boolean a();
}
