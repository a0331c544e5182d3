// Robolectric host stand-in for VpnService.Builder: records the tun settings and establish() hands out the tun stand-in (or null).
package com.zaldario.proxymanvpn.vpn;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;

/**
 * Logs each call to calls and, unlike VpnService.Builder, opens no tun interface: establish
 * returns nextEstablish, which is null unless a test sets it, and addresses and routes go
 * unchecked.
 */
@Implements(VpnService.Builder.class)
public class ShadowTunBuilder {
    public static volatile ParcelFileDescriptor nextEstablish;
    public static final List<String> calls = new CopyOnWriteArrayList<>();

    @RealObject VpnService.Builder real;

    @Implementation protected VpnService.Builder addAddress(String address, int prefix) { calls.add("address " + address + "/" + prefix); return real; }
    @Implementation protected VpnService.Builder addRoute(String address, int prefix) { calls.add("route " + address + "/" + prefix); return real; }
    @Implementation protected VpnService.Builder addDnsServer(String address) { calls.add("dns " + address); return real; }
    @Implementation protected VpnService.Builder addDisallowedApplication(String pkg) { calls.add("disallow " + pkg); return real; }
    @Implementation protected ParcelFileDescriptor establish() { calls.add("establish"); return nextEstablish; }

    @Resetter public static void reset() { nextEstablish = null; calls.clear(); }
}
