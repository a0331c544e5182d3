package activities;

import android.content.Intent;
import android.net.VpnService;

import app.vpn.ui.VpnUiState;
import app.vpn.ui.VpnViewModel;

import com.zaldario.proxymanvpn.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The connect button's action (kind 1, the only kind built): stops a running VPN; otherwise, unless
 * a start is in progress, asks for VPN permission when the system needs it, or starts the VPN.
 */
public final class ProxyRefreshAction implements Function0 {
    public final MainActivity activity;
    public final int kind;

    public ProxyRefreshAction(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        VpnViewModel viewModel = activity.vpnViewModel;
        VpnUiState state = viewModel.uiState.getValue();
        if (state.isConnected) {
            viewModel.disconnect(activity);
        } else if (!state.isConnecting) {
            Intent permissionIntent = VpnService.prepare(activity);
            if (permissionIntent != null) {
                activity.launcher.launch(permissionIntent);
            } else {
                viewModel.connect(activity);
            }
        }
        return Unit.INSTANCE;
    }
}
