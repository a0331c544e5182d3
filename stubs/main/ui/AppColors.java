// Compile-only stand-in for a colour constant (R8 name); only VpnContentLambda's unreached default branch reads it.
package ui;

public final class AppColors {
    public static final long ColorMuted = 0L;
}
