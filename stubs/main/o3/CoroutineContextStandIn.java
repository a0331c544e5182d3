// Compile-only stand-in for kotlin's CoroutineContext as the Java lambdas see it (invented name); no job reaches it.
package o3;

public interface CoroutineContextStandIn {
    g_2 w(h_2 key);
}
