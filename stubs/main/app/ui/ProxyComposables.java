// Stand-in for the R8 home of the app's composables (app.ui.ProxyComposables): FeatureRow is the real
// ComposeHelpersKt.StatItem; the other members are compile-only (only unreached restart lambdas call them).
package app.ui;

import app.vpn.ui.VpnUiState;
import app.vpn.ui.VpnViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProxyComposables {
    public static void FeatureRow(String icon, String label, d0.p_2 composer, int changed) {
        app.proxy.ui.ComposeHelpersKt.StatItem(icon, label, composer.real, changed);
        composer.sync();
    }

    public static void SettingsItem(String label, String value, Function1 onValueChange, String placeholder,
            int keyboardType, p0.o_2 modifier, d0.p_2 composer, int changed, int defaults) {
        // This member and every other one except FeatureRow throws UnsupportedOperationException,
        // where the app's real composable would compose its UI.
        throw new UnsupportedOperationException();
    }

    public static void VpnAnim(VpnViewModel viewModel, Function0 onAction, p0.o_2 modifier, d0.p_2 composer, int changed) {
        throw new UnsupportedOperationException();
    }

    public static void VpnLayout(VpnUiState uiState, Function0 onToggleVpn, Function0 onTogglePanel, Function0 onToggleInfo,
            Function1 onHostChange, Function1 onPortChange, Function1 onSecondPortChange, p0.o_2 modifier,
            d0.p_2 composer, int changed, int defaults) {
        throw new UnsupportedOperationException();
    }

    public static void VpnToggleRow(boolean active, boolean pending, boolean enabled, p0.o_2 modifier, d0.p_2 composer,
            int changed) {
        throw new UnsupportedOperationException();
    }

    public static void VpnScreen(VpnUiState uiState, boolean vpnActive, Function0 onToggleVpn, Function1 onHostChange,
            Function1 onPortChange, Function1 onSecondPortChange, p0.o_2 modifier, d0.p_2 composer, int changed) {
        throw new UnsupportedOperationException();
    }

    public static void SettingsPanel(int changed, d0.p_2 composer, p0.o_2 modifier, Function0 onToggle, boolean expanded,
            boolean enabled) {
        throw new UnsupportedOperationException();
    }

    public static void SettingsToggleSection(int changed, d0.p_2 composer, p0.o_2 modifier, Function0 onToggle,
            boolean expanded, boolean enabled) {
        throw new UnsupportedOperationException();
    }

    public static void ContentHeader(p0.o_2 modifier, d0.p_2 composer, int changed) {
        throw new UnsupportedOperationException();
    }

    public static void ContentFooter(p0.o_2 modifier, d0.p_2 composer, int changed) {
        throw new UnsupportedOperationException();
    }
}
