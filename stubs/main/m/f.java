// Compile-only stand-in for an animation-core holder (R8 name m.f); no job reaches it.
package m;

public final class f {
    public static Object a_3;
}
