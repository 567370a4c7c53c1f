// Stand-in for the Qiniu SDK's Configuration (obfuscated name) and its builder a_3. Hands on to the
// served SDK's Configuration, built for one zone at a time.
package com.a.a.a.d;

import com.a.a.a.a.b_2;
import com.qiniu.android.storage.Configuration;

public final class a_2 {
    private final a_3 builder;

    private a_2(a_3 builder) {
        this.builder = builder;
    }

    /** The zone the builder was given, the zone of region 0. */
    b_2 zone() {
        return builder.zone;
    }

    /** The served SDK's configuration with these settings, for the given zone. */
    Configuration forZone(b_2 zone) {
        return new Configuration.Builder()
                .chunkSize(builder.chunkSize)
                .putThreshhold(builder.putThreshold)
                .connectTimeout(builder.connectTimeout)
                .responseTimeout(builder.responseTimeout)
                .recorder(builder.recorder == null ? null : builder.recorder.recorder, builder.keyGen == null ? null : new com.qiniu.android.storage.KeyGenerator() {
                    @Override
                    public String gen(String key, java.io.File file) {
                        return builder.keyGen.a(key, file);
                    }
                })
                .zone(zone.zone())
                .build();
    }

    public static final class a_3 {
        private int chunkSize = 256 * 1024;
        private int putThreshold = 512 * 1024;
        private int connectTimeout = 10;
        private int responseTimeout = 60;
        private com.a.a.a.d.a.a_2 recorder;
        private c_2 keyGen;
        private b_2 zone = b_2.a;

        /** Chunk size of a chunked upload. */
        public a_3 a(int chunkSize) {
            this.chunkSize = chunkSize;
            return this;
        }

        /** Size from which a file goes up in chunks. */
        public a_3 b(int putThreshold) {
            this.putThreshold = putThreshold;
            return this;
        }

        /** Connect timeout, in seconds. */
        public a_3 c(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        /** Response timeout, in seconds. */
        public a_3 d(int responseTimeout) {
            this.responseTimeout = responseTimeout;
            return this;
        }

        public a_3 a(com.a.a.a.d.a.a_2 recorder) {
            this.recorder = recorder;
            return this;
        }

        public a_3 a(com.a.a.a.d.a.a_2 recorder, c_2 keyGen) {
            this.recorder = recorder;
            this.keyGen = keyGen;
            return this;
        }

        public a_3 a(b_2 zone) {
            this.zone = zone;
            return this;
        }

        public a_2 a() {
            return new a_2(this);
        }
    }
}
