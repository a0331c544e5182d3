// Compile-only stand-in for the foundation type that takes a pointer position (invented name); no job reaches it.
package u;

public interface PositionStandIn {
    void c(long position);
}
