// Compile-only stand-in for Compose CompositionLocal (R8 name d0.a0_2); no job reaches it.
package d0;

public class a0_2 {
}
