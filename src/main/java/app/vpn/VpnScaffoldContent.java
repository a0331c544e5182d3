/*
 * Composes the Scaffold body: it passes the activity's view model, a remembered refresh action and
 * the scaffold's inner padding to VpnScreen. The action is built once per activity instance.
 */
package app.vpn;

import activities.ProxyRefreshAction;

import androidx.compose.foundation.layout.PaddingKt;

import com.zaldario.proxymanvpn.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import app.proxy.ui.ComposeHelpersKt;

import androidx.compose.foundation.layout.PaddingValues;

import app.vpn.ui.VpnViewModel;

public final class VpnScaffoldContent implements Function3 {
    public final MainActivity activity;

    public VpnScaffoldContent(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        PaddingValues paddingValues = (PaddingValues) obj;
        Composer composer = (Composer) obj2;
        int flags = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(paddingValues, "innerPadding");
        // If the caller did not say whether the padding changed, it is compared here: bit 4 marks
        // a change, bit 2 marks it unchanged.
        if ((flags & 6) == 0) {
            flags |= composer.changed(paddingValues) ? 4 : 2;
        }
        // Masked by 19, the value 18 means the padding is unchanged. In that case the composer may
        // skip the whole body.
        if ((flags & 19) != 18 || !composer.getSkipping()) {
            VpnViewModel vpnViewModel = this.activity.vpnViewModel;
            if (vpnViewModel == null) {
                // vpnViewModel is set in MainActivity.onCreate, before anything composes; reading
                // it earlier throws.
                Intrinsics.throwUninitializedPropertyAccessException("vpnViewModel");
                throw null;
            }
            composer.startReplaceableGroup(-565669576);
            boolean changed = composer.changedInstance(this.activity);
            Object action = composer.rememberedValue();
            // A new ProxyRefreshAction (mode 1) is made only when the activity instance differs or
            // nothing is remembered yet.
            if (changed || action == Composer.Companion.getEmpty()) {
                action = new ProxyRefreshAction(this.activity, 1);
                composer.updateRememberedValue(action);
            }
            Function0 onAction = (Function0) action;
            composer.endReplaceableGroup();
            // The padding is applied as a Modifier so the screen stays clear of the scaffold's
            // bars.
            ComposeHelpersKt.VpnScreen(vpnViewModel, onAction, PaddingKt.padding(Modifier.Companion, paddingValues), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
