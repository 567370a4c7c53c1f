// Stand-in for the Umeng SDK's online-config interface that k_2 forwards.
package u.aly;

public interface o {
    void a(p listener);

    void b(p listener);

    void a();

    void b();
}
