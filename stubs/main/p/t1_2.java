// Compile-only stand-in for a foundation scroll animation state (R8 name p.t1_2); no job reaches it.
package p;

public final class t1_2 {
}
