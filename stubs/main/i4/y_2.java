// Compile-only stand-in for kotlinx SharingStarted.Eagerly / Lazily holders (R8 name i4.y_2); no job reaches it.
package i4;

public final class y_2 {
    public static b0_2 a;
    public static b0_2 b;
}
