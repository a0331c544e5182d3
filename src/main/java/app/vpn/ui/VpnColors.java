/*
 * Defines the colour constants as longs. Each is computed once, at class initialisation, by
 * passing a long literal to g0_2.c.
 */
package app.vpn.ui;

import w0.g0_2;

/**
 * Dark theme color palette, packed from ARGB values.
 */
public abstract class VpnColors {
    public static final long BACKGROUND = g0_2.c(4279046423L);

    public static final long SURFACE = g0_2.c(4279638818L);

    public static final long ACCENT_BLUE = g0_2.c(4283999999L);

    public static final long GREEN = g0_2.c(4282366288L);

    public static final long ORANGE = g0_2.c(4294410598L);

    public static final long TEXT_PRIMARY = g0_2.c(4293981948L);

    public static final long TEXT_SECONDARY = g0_2.c(4287337630L);

    public static final long BORDER = g0_2.c(4281349693L);

    // Names the cards use for the same colours.
    public static final long accent = ACCENT_BLUE;

    /**
     * These aliases copy constants declared above them. They must stay below those constants
     * because Java initialises static fields in textual order. inactive and textSecondary hold the
     * same value.
     */
    public static final long inactive = TEXT_SECONDARY;

    public static final long warning = ORANGE;

    public static final long textPrimary = TEXT_PRIMARY;

    public static final long textSecondary = TEXT_SECONDARY;
}
