// Stand-in for the Umeng SDK's online-config updater: a(c_2) keeps its listener.
package com.umeng.analytics.onlineconfig;

public class a_2 {
    private c_2 listener;

    public void a(c_2 listener) {
        this.listener = listener;
    }

    public c_2 a() {
        return listener;
    }
}
