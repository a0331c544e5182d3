// Compile-only stand-in for a foundation legacy text-input adapter (R8 name w.p_2); no job reaches it.
package w;

public final class p_2 {
}
