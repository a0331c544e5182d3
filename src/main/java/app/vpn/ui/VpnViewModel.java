/*
 * Owns the screen state in a mutable state flow, exposes it read-only, and talks to the VPN
 * service class through Intents and a static listener field. Every state change retries
 * compareAndSet on a fresh read, building the new value with VpnUiState.copy and a keep-mask so
 * only the intended fields move. The constructor registers the listener and syncs isConnected with
 * the service's running flag, and onCleared removes the listener. connect marks the state as
 * connecting before sending a start command with the current proxy settings.
 */
package app.vpn.ui;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.ViewModel;

import com.zaldario.proxymanvpn.vpn.ZaldarioVpnService;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class VpnViewModel extends ViewModel {
    /**
     * _uiState is the only writable handle; uiState wraps the same flow read-only for the screen.
     */
    public final MutableStateFlow _uiState;
    public final StateFlow<VpnUiState> uiState;

    public VpnViewModel() {
        VpnUiState current;
        boolean running;
        Object value;
        MutableStateFlow flow = StateFlowKt.MutableStateFlow(new VpnUiState((0x1ff & 1) == 0, false, "10.0.2.2", 8989, 9090, false, (0x1ff & 0x40) != 0, false, false));
        this._uiState = flow;
        this.uiState = FlowKt.asStateFlow(flow);
        ZaldarioVpnService.statusListener = new VpnSettingsCallback(3, this);
        // Retry the compare-and-set until isConnected reflects ZaldarioVpnService.isRunning. The
        // value is read again on each try so concurrent updates are not lost.
        do {
            // Mask 510 keeps every field except isConnected, so the null host and the zeros passed
            // here never reach the state.
            value = flow.getValue();
            current = (VpnUiState) value;
            running = ZaldarioVpnService.isRunning;
        } while (!flow.compareAndSet(value, VpnUiState.copy(current, running, false, null, 0, 0, false, false, false, false, 510)));
    }

    @Override
    protected final void onCleared() {
        ZaldarioVpnService.statusListener = null;
    }

    /**
     * A null Intent leaves the state untouched. Missing port extras read as -1, so only positive
     * ports replace the stored ones, and a missing host keeps the stored host.
     */
    public final void applyIntent(Intent intent) {
        Object value;
        VpnUiState current;
        MutableStateFlow flow;
        if (intent != null) {
            String proxyHost = intent.getStringExtra("proxy_host");
            int socksPort = intent.getIntExtra("socks_port", -1);
            int httpPort = intent.getIntExtra("http_port", -1);
            boolean autoStart = intent.getBooleanExtra("auto_start", false);
            // Config counts as received when any proxy extra is present
            boolean configReceived;
            if (proxyHost != null || socksPort > 0 || httpPort > 0) {
                configReceived = true;
            } else {
                configReceived = false;
            }
            // Mask 99 keeps isConnected, isConnecting, showSettings and proxy mode and replaces
            // the rest, so an Intent with no proxy extras resets configReceived and
            // shouldAutoStart to false. Auto-start is set only when the extra asks for it, config
            // arrived, and the stored state is neither connected nor connecting.
            do {
                flow = this._uiState;
                value = flow.getValue();
                current = (VpnUiState) value;
            } while (!flow.compareAndSet(value, VpnUiState.copy(current, false, false,
                    proxyHost == null ? current.proxyHost : proxyHost,
                    socksPort > 0 ? socksPort : current.socksPort,
                    httpPort > 0 ? httpPort : current.httpPort, false, false,
                    autoStart && configReceived && !current.isConnected && !current.isConnecting, configReceived, 99)));
        }
    }

    /**
     * Mask 509 changes only isConnecting, setting it true before the service starts. The extras
     * are then taken from a fresh read of the flow, including the proxy-mode flag.
     */
    public final void connect(Context context) {
        MutableStateFlow flow;
        Object value;
        do {
            flow = this._uiState;
            value = flow.getValue();
        } while (!flow.compareAndSet(value, VpnUiState.copy((VpnUiState) value, false, true, null, 0, 0, false, false, false, false, 509)));
        VpnUiState current = (VpnUiState) flow.getValue();
        Intent intent = new Intent(context, ZaldarioVpnService.class);
        intent.putExtra("command", "start");
        intent.putExtra("proxy_host", current.proxyHost);
        intent.putExtra("socks_port", current.socksPort);
        intent.putExtra("http_port", current.httpPort);
        intent.putExtra("proxy_mode_enabled", current.proxyModeEnabled);
        context.startForegroundService(intent);
    }

    public final void disconnect(Context context) {
        // A plain start: stopping never posts the foreground notification a foreground start requires.
        Intent intent = new Intent(context, ZaldarioVpnService.class);
        intent.putExtra("command", "stop");
        context.startService(intent);
    }

    /**
     * Each update wraps this view model in a new VpnSettingsCallback with its own code and invokes
     * it at once with the raw text. The constructor's listener uses code 3.
     */
    public final void updateProxyHost(String text) {
        new VpnSettingsCallback(0, this).invoke(text);
    }

    public final void updateSocksPort(String text) {
        new VpnSettingsCallback(1, this).invoke(text);
    }

    public final void updateHttpPort(String text) {
        new VpnSettingsCallback(2, this).invoke(text);
    }

    /**
     * Both toggles go through ToggleStateAction: code 0 for settings visibility, code 1 for proxy
     * mode.
     */
    public final void toggleSettings() {
        new ToggleStateAction(this, 0).invoke();
    }

    public final void toggleProxyMode() {
        new ToggleStateAction(this, 1).invoke();
    }
}
