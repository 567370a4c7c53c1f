// Stand-in for the Baidu ads SDK's settings. The stand-in asks for no ads, so the keywords go
// nowhere.
package com.baidu.mobads;

public class AdSettings {

    public static void setKey(String[] keys) {
    }
}
