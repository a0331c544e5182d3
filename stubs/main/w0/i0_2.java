// Compile-only stand-in for ui-graphics layer defaults (R8 name w0.i0_2); no job reaches it.
package w0;

public final class i0_2 {
}
