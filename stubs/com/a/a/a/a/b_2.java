// Stand-in for the Qiniu SDK's upload zone (obfuscated name). Hands on to the served SDK's Zone.
// The zone's upload host is the system property qiniu.zone<region>.up (a URL on port 80,
// such as http://127.0.0.2) where it is set, else the served SDK's own host for that zone.
package com.a.a.a.a;

import com.qiniu.android.common.ServiceAddress;
import com.qiniu.android.common.Zone;

public final class b_2 {
    public static final b_2 a = new b_2(0);

    private final int region;

    public b_2(int region) {
        this.region = region;
    }

    public Zone zone() {
        String host = System.getProperty("qiniu.zone" + region + ".up");
        if (host != null) {
            return new Zone(new ServiceAddress(host), new ServiceAddress(host));
        }
        return region == 1 ? Zone.zone1 : Zone.zone0;
    }
}
