// Compile-only stand-in for ui-graphics GraphicsLayer (R8 name z0.b_2); no job reaches it.
package z0;

public class b_2 {
}
