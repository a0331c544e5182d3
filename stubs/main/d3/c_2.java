// Compile-only stand-in for kotlin's KotlinNothingValueException (R8 name d3.c_2); no job reaches it.
package d3;

public final class c_2 extends RuntimeException {
}
