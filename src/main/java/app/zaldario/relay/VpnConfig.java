/*
 * Immutable proxy settings compared by value: host, SOCKS port, HTTP port and two mode flags.
 * TcpProxyConnection reads proxyHost and socksPort from it. equals compares all five fields and
 * hashCode combines the same five, so equal configs hash alike.
 */
package app.zaldario.relay;

import hashing.HashSteps;

import kotlin.jvm.internal.Intrinsics;

import outline.Outlines;

public final class VpnConfig {
    public final int httpPort;
    public final String proxyHost;
    public final boolean proxyModeEnabled;
    public final boolean routeHttpOnly;
    public final int socksPort;

    public VpnConfig(String proxyHost, int socksPort, int httpPort, boolean routeHttpOnly, boolean proxyModeEnabled) {
        this.proxyHost = proxyHost;
        this.socksPort = socksPort;
        this.httpPort = httpPort;
        this.routeHttpOnly = routeHttpOnly;
        this.proxyModeEnabled = proxyModeEnabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VpnConfig)) {
            return false;
        }
        VpnConfig vpnConfig = (VpnConfig) obj;
        return Intrinsics.areEqual(this.proxyHost, vpnConfig.proxyHost) && this.socksPort == vpnConfig.socksPort && this.httpPort == vpnConfig.httpPort && this.routeHttpOnly == vpnConfig.routeHttpOnly && this.proxyModeEnabled == vpnConfig.proxyModeEnabled;
    }

    @Override
    public final int hashCode() {
        // Combines proxyHost, socksPort, httpPort, routeHttpOnly and proxyModeEnabled in that
        // order, with a factor of 31 at each step. proxyHost must be non-null because its hashCode
        // is called.
        return Boolean.hashCode(this.proxyModeEnabled) + Outlines.mixBoolean(HashSteps.mixInt(this.httpPort, HashSteps.mixInt(this.socksPort, this.proxyHost.hashCode() * 31, 31), 31), 31, this.routeHttpOnly);
    }

    @Override
    public final String toString() {
        // Names every field in declaration order, the form Kotlin data classes produce.
        return "VpnConfig(proxyHost=" + this.proxyHost + ", socksPort=" + this.socksPort + ", httpPort=" + this.httpPort + ", routeHttpOnly=" + this.routeHttpOnly + ", proxyModeEnabled=" + this.proxyModeEnabled + ')';
    }
}
