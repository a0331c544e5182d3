// Compile-only stand-in for a compose-ui context key holder (R8 name l1.r1_2); no job reaches it.
package l1;

public final class r1_2 {
    public static o3.h_2 d;
}
