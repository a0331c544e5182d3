/*
 * Immutable snapshot of the VPN screen with nine fields: two connection flags, the proxy host and
 * two ports, settings visibility, proxy mode, an auto-start request and whether config arrived.
 * Updates go through copy, which builds a new instance from a base, new values and a keep-mask.
 * equals and hashCode cover all nine fields, so a StateFlow holding these conflates a copy equal
 * to the current state. toString prints every field, naming the last one with a longer label than
 * the field itself.
 */
package app.vpn.ui;

public final class VpnUiState {
    public final boolean isConnected;
    public final boolean isConnecting;
    public final String proxyHost;
    public final int socksPort;
    public final int httpPort;
    public final boolean showSettings;
    public final boolean proxyModeEnabled;
    public final boolean shouldAutoStart;
    public final boolean configReceived;

    public VpnUiState(boolean isConnected, boolean isConnecting, String proxyHost, int socksPort, int httpPort,
            boolean showSettings, boolean proxyModeEnabled, boolean shouldAutoStart, boolean configReceived) {
        this.isConnected = isConnected;
        this.isConnecting = isConnecting;
        this.proxyHost = proxyHost;
        this.socksPort = socksPort;
        this.httpPort = httpPort;
        this.showSettings = showSettings;
        this.proxyModeEnabled = proxyModeEnabled;
        this.shouldAutoStart = shouldAutoStart;
        this.configReceived = configReceived;
    }

    // The screen calls the proxy-mode flag useProxy
    public final boolean getUseProxy() {
        return proxyModeEnabled;
    }

    // Each set bit in mask keeps the current value of the matching field
    public static VpnUiState copy(VpnUiState state, boolean isConnected, boolean isConnecting, String proxyHost,
            int socksPort, int httpPort, boolean showSettings, boolean proxyModeEnabled, boolean shouldAutoStart,
            boolean configReceived, int mask) {
        // Mask bits run 1, 2, 4 up to 256 in field order. For example, mask 509 keeps every field
        // except isConnecting (bit 2), so only that argument is used, and a null host or zero
        // ports passed alongside are ignored.
        boolean newIsConnected = (mask & 1) != 0 ? state.isConnected : isConnected;
        boolean newIsConnecting = (mask & 2) != 0 ? state.isConnecting : isConnecting;
        String newProxyHost = (mask & 4) != 0 ? state.proxyHost : proxyHost;
        int newSocksPort = (mask & 8) != 0 ? state.socksPort : socksPort;
        int newHttpPort = (mask & 16) != 0 ? state.httpPort : httpPort;
        boolean newShowSettings = (mask & 32) != 0 ? state.showSettings : showSettings;
        boolean newProxyModeEnabled = (mask & 64) != 0 ? state.proxyModeEnabled : proxyModeEnabled;
        boolean newShouldAutoStart = (mask & 128) != 0 ? state.shouldAutoStart : shouldAutoStart;
        boolean newConfigReceived = (mask & 256) != 0 ? state.configReceived : configReceived;
        state.getClass();
        w3.i_2.e(newProxyHost, "proxyHost");
        return new VpnUiState(newIsConnected, newIsConnecting, newProxyHost, newSocksPort, newHttpPort,
                newShowSettings, newProxyModeEnabled, newShouldAutoStart, newConfigReceived);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VpnUiState)) {
            return false;
        }
        VpnUiState other = (VpnUiState) obj;
        if (this.isConnected != other.isConnected) {
            return false;
        }
        if (this.isConnecting != other.isConnecting) {
            return false;
        }
        if (!w3.i_2.a(this.proxyHost, other.proxyHost)) {
            return false;
        }
        if (this.socksPort != other.socksPort) {
            return false;
        }
        if (this.httpPort != other.httpPort) {
            return false;
        }
        if (this.showSettings != other.showSettings) {
            return false;
        }
        if (this.proxyModeEnabled != other.proxyModeEnabled) {
            return false;
        }
        if (this.shouldAutoStart != other.shouldAutoStart) {
            return false;
        }
        return this.configReceived == other.configReceived;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.configReceived) + a3.b_2.b(a3.b_2.b(a3.b_2.b(m.h_2.b(this.httpPort, m.h_2.b(this.socksPort, (this.proxyHost.hashCode() + a3.b_2.b(Boolean.hashCode(this.isConnected) * 31, 31, this.isConnecting)) * 31, 31), 31), 31, this.showSettings), 31, this.proxyModeEnabled), 31, this.shouldAutoStart);
    }

    @Override
    public final String toString() {
        return "VpnUiState(isConnected=" + this.isConnected + ", isConnecting=" + this.isConnecting + ", proxyHost=" + this.proxyHost + ", socksPort=" + this.socksPort + ", httpPort=" + this.httpPort + ", showSettings=" + this.showSettings + ", proxyModeEnabled=" + this.proxyModeEnabled + ", shouldAutoStart=" + this.shouldAutoStart + ", configReceivedFromRelaydeck=" + this.configReceived + ")";
    }
}
