// Stand-in for the Umeng SDK's default online-config delegate: keeps the listeners that a(p) adds
// and b(p) removes.
package u.aly;

import android.content.Context;

import com.umeng.analytics.onlineconfig.c_2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class j_2 implements o, c_2 {
    private final List<p> listeners = new CopyOnWriteArrayList<p>();

    public j_2(Context context) {
    }

    @Override
    public void a(p listener) {
        listeners.add(listener);
    }

    @Override
    public void b(p listener) {
        listeners.remove(listener);
    }

    // The stand-in fetches no online config, so there is nothing to start or stop.
    @Override
    public void a() {
    }

    @Override
    public void b() {
    }
}
