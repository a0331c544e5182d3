// Compile-only stand-in for kotlinx SafeCollector (R8 name j4.q_2); no job reaches it.
package j4;

public final class q_2 {
    public o3.CoroutineContextStandIn h;
}
