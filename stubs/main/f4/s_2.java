// Compile-only stand-in for kotlinx Job.Key holder (R8 name f4.s_2); no job reaches it.
package f4;

public final class s_2 {
    public static o3.h_2 e;
}
