// Compile-only stand-in for a foundation text-field state (R8 name y.e0_2); no job reaches it.
package y;

public final class e0_2 {
}
