// Compile-only stand-in for ui-graphics Canvas (R8 name w0.n_2); no job reaches it.
package w0;

public interface n_2 {
}
