// Compile-only stand-in for Compose's Color.copy(alpha) (R8 name); only VpnContentLambda's unreached default branch calls it.
package graphics;

public final class ColorUtils {
    public static long withAlpha(long color, float alpha) {
        throw new UnsupportedOperationException();
    }
}
