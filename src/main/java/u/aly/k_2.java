/*
 * Keeps one process-wide instance built from the application context, with a j_2 as the first
 * delegate. a(p), a() and b() wrap their forwarding call in an e_2 handed to d_2.b, while b(p)
 * calls the delegate directly.
 */
package u.aly;

import android.content.Context;

// Singleton that forwards the o calls to a replaceable delegate.
public final class k_2 implements o {

    private static k_2 instance;

    private Context context;

    private o delegate;

    private k_2(Context context) {
        super();
        this.context = context.getApplicationContext();
        delegate = new j_2(this.context);
    }

    /**
     * Synchronized so concurrent first calls build a single instance; a null context before the
     * first creation returns null.
     */
    public synchronized static k_2 a(Context context) {
        if (instance == null && context != null) {
            instance = new k_2(context);
        }
        return instance;
    }

    /**
     * Tasks already handed to d_2.b read this field when they run, so they reach the new delegate.
     */
    public void a(o delegate) {
        this.delegate = delegate;
    }

    /**
     * The current delegate must also be a c_2, or the cast throws.
     */
    public void a(com.umeng.analytics.onlineconfig.a_2 updator) {
        if (updator != null && delegate != null) {
            updator.a((com.umeng.analytics.onlineconfig.c_2) delegate);
        }
    }

    @Override
    public void a(final p listener) {
        com.umeng.analytics.d_2.b(new com.umeng.analytics.e_2() {
            @Override
            public void a() {
                delegate.a(listener);
            }
        });
    }

    @Override
    public void b(p listener) {
        delegate.b(listener);
    }

    @Override
    public void a() {
        com.umeng.analytics.d_2.b(new com.umeng.analytics.e_2() {
            @Override
            public void a() {
                delegate.a();
            }
        });
    }

    @Override
    public void b() {
        com.umeng.analytics.d_2.b(new com.umeng.analytics.e_2() {
            @Override
            public void a() {
                delegate.b();
            }
        });
    }
}
