// Compile-only stand-in for a foundation drag observer (R8 name u.w0_2); no job reaches it.
package u;

public interface w0_2 {
    void e(long offset);
}
