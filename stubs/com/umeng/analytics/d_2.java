// Stand-in for the Umeng SDK's worker: runs each task on one background thread, in order.
package com.umeng.analytics;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class d_2 {
    private static final ExecutorService worker = Executors.newSingleThreadExecutor();

    public static void b(final e_2 task) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                task.a();
            }
        });
    }
}
