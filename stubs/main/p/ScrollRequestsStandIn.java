// Compile-only stand-in for foundation BringIntoViewRequestPriorityQueue (invented name); no job reaches it.
package p;

public interface ScrollRequestsStandIn {
    void e();

    void b(java.util.concurrent.CancellationException cause);
}
