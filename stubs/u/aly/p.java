// Stand-in for the Umeng SDK's online-config listener type.
package u.aly;

public interface p {
}
