// Compile-only stand-in for a foundation tap callback (R8 name u.l_2); no job reaches it.
package u;

public interface l_2 {
}
