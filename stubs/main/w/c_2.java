// Compile-only stand-in for a foundation text-input request (R8 name w.c_2); no job reaches it.
package w;

public final class c_2 {
}
