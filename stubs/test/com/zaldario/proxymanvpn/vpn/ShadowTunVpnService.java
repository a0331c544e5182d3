// Robolectric host stand-in for VpnService: Robolectric's ShadowVpnService plus protect(DatagramSocket) = true.
package com.zaldario.proxymanvpn.vpn;

import android.net.VpnService;
import java.net.DatagramSocket;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowVpnService;

@Implements(VpnService.class)
public class ShadowTunVpnService extends ShadowVpnService {
    @Implementation protected boolean protect(DatagramSocket socket) { return true; }
}
