// Compile-only stand-in for kotlinx NopCollector holder (R8 name j4.o_2); no job reaches it.
package j4;

public final class o_2 {
    public static Object d;
}
