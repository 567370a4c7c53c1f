package u.aly;

import android.content.Context;

// Singleton that forwards the o calls to a replaceable delegate.
public final class k_2 implements o {

    private static k_2 c;

    private Context b;

    private o a;

    private k_2(Context context) {
        super();
        b = context.getApplicationContext();
        a = new j_2(b);
    }

    public synchronized static k_2 a(Context context) {
        if (c == null && context != null) {
            c = new k_2(context);
        }
        return c;
    }

    public void a(o delegate) {
        this.a = delegate;
    }

    public void a(com.umeng.analytics.onlineconfig.a_2 updator) {
        if (updator != null && a != null) {
            updator.a((com.umeng.analytics.onlineconfig.c_2) a);
        }
    }

    @Override
    public void a(final p listener) {
        com.umeng.analytics.d_2.b(new com.umeng.analytics.e_2() {
            @Override
            public void a() {
                k_2.this.a.a(listener);
            }
        });
    }

    @Override
    public void b(p listener) {
        a.b(listener);
    }

    @Override
    public void a() {
        com.umeng.analytics.d_2.b(new com.umeng.analytics.e_2() {
            @Override
            public void a() {
                k_2.this.a.a();
            }
        });
    }

    @Override
    public void b() {
        com.umeng.analytics.d_2.b(new com.umeng.analytics.e_2() {
            @Override
            public void a() {
                k_2.this.a.b();
            }
        });
    }
}
