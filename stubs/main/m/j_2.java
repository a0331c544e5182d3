// Compile-only stand-in for animation-core AnimationSpec (R8 name m.j_2); no job reaches it.
package m;

public interface j_2 {
}
