// Compile-only stand-in for kotlinx CancellableContinuation (R8 name f4.f); no job reaches it.
package f4;

public interface f {
    void j(Object value);
}
