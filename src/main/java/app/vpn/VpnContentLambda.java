/*
 * Holds three Compose bodies selected by id: the app theme wrapper (1), the main screen inside it
 * (0), and a muted text label (any other id, with context as the string). The theme wrapper builds
 * a case-0 instance as its content. The main screen observes the view model's UI state and runs a
 * case-0 ProxyConnectCoroutine as a LaunchedEffect. It then shows a Scaffold whose content is
 * VpnScaffoldContent.
 */
package app.vpn;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import com.zaldario.proxymanvpn.MainActivity;

import graphics.ColorUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import material.ScaffoldKt;
import material.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import theme.ThemeKt;

import ui.AppColors;
import app.vpn.ui.VpnUiState;
import app.vpn.ui.VpnViewModel;

public final class VpnContentLambda implements Function2 {
    public final Object context;
    public final int id;

    public VpnContentLambda(int id, Object context) {
        this.id = id;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (id) {
            case 0: {
                // Main screen: obtains the view model, observes its state and shows the scaffold
                Composer composer = (Composer) obj;
                int flags = ((Number) obj2).intValue();
                MainActivity mainActivity = (MainActivity) context;
                // When the change flags report no change and the composer allows skipping, the
                // previous output is reused.
                if ((flags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    VpnViewModel vpnViewModel = mainActivity.vpnViewModel;
                    if (vpnViewModel == null) {
                        // vpnViewModel must be set on the activity before this composes. Otherwise
                        // the uninitialized-property exception is thrown.
                        Intrinsics.throwUninitializedPropertyAccessException("vpnViewModel");
                        throw null;
                    }
                    State uiState = SnapshotStateKt.collectAsState(vpnViewModel.uiState, null, composer, 0, 1);
                    Boolean isConnected = Boolean.valueOf(((VpnUiState) uiState.getValue()).isConnected);
                    composer.startReplaceableGroup(1489112074);
                    boolean changed = composer.changed(uiState) | composer.changedInstance(mainActivity);
                    Object rememberedValue = composer.rememberedValue();
                    // The effect lambda is rebuilt only when the State object or the activity
                    // instance changes. Otherwise the remembered one is reused across
                    // recompositions.
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ProxyConnectCoroutine(mainActivity, uiState, null, 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function2 effect = (Function2) rememberedValue;
                    composer.endReplaceableGroup();
                    // The effect is keyed on isConnected, so it restarts on each flip of the flag.
                    // A flip from false to true calls onVpnConnected once.
                    EffectsKt.LaunchedEffect(isConnected, effect, composer, 0);
                    ScaffoldKt.Scaffold(SizeKt.fillMaxSize(Modifier.Companion, 1f), null, null, null, null, 0, 0L, 0L, null,
                            (Function3) ComposableLambdaKt.rememberComposableLambda(555111758, true, new VpnScaffoldContent(mainActivity), composer, 0),
                            composer, 805306374);
                }
                return unit;
            }
            case 1: {
                // Wraps the main screen in the app theme
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    ThemeKt.AppTheme(false, false,
                            (Function2) ComposableLambdaKt.rememberComposableLambda(-1941339521, true, new VpnContentLambda(0, (MainActivity) context), composer2, 0),
                            composer2, 384);
                }
                return unit;
            }
            default: {
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // The label uses the muted app color at 0.5 alpha.
                    TextKt.Text((String) context, null, ColorUtils.withAlpha(AppColors.ColorMuted, 0.5F), 0L, null, 0L, 0L, 0, false, 0, 0, null,
                            composer3, 384, 131066);
                }
                return unit;
            }
        }
    }
}
