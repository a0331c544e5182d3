/*
 * Routes one Function1 by kind. Kinds 0 to 3 write the host text, the first port, the second port
 * or the enabled flag into the VpnViewModel's _uiState. Any other kind treats target as a
 * PacketRouter and calls protect on its vpnService for the given DatagramSocket. target must match
 * kind, because each branch casts it without checking.
 */
package app.vpn.ui;

import app.zaldario.relay.PacketRouter;

import java.net.DatagramSocket;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class VpnSettingsCallback implements Function1 {
    public final int kind;
    public final Object target;

    public VpnSettingsCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                VpnViewModel viewModel = (VpnViewModel) target;
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(text, "it");
                viewModel.getClass();
                MutableStateFlow uiState = viewModel._uiState;
                Object value;
                // Retries until compareAndSet succeeds, rebuilding the copy from the latest value
                // on each pass. This way a concurrent update, such as one from ToggleStateAction,
                // is not overwritten.
                while (!uiState.compareAndSet(value = uiState.getValue(),
                        VpnUiState.copy((VpnUiState) value, false, false, text, 0, 0, false, false, false, false, 507))) {}
                return Unit.INSTANCE;
            }
            case 1: {
                VpnViewModel viewModel = (VpnViewModel) target;
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(text, "it");
                Integer parsed = StringsKt.toIntOrNull(text);
                // Text that does not parse as an int falls back to 8989. For example, "8080" gives
                // 8080, while "" or "80a" gives 8989.
                int port = parsed != null ? parsed.intValue() : 8989;
                MutableStateFlow uiState = viewModel._uiState;
                Object value;
                while (!uiState.compareAndSet(value = uiState.getValue(),
                        VpnUiState.copy((VpnUiState) value, false, false, null, port, 0, false, false, false, false, 503))) {}
                return Unit.INSTANCE;
            }
            case 2: {
                VpnViewModel viewModel = (VpnViewModel) target;
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(text, "it");
                Integer parsed = StringsKt.toIntOrNull(text);
                // Parses the same way as the first port, but falls back to 9090.
                int port = parsed != null ? parsed.intValue() : 9090;
                MutableStateFlow uiState = viewModel._uiState;
                Object value;
                while (!uiState.compareAndSet(value = uiState.getValue(),
                        VpnUiState.copy((VpnUiState) value, false, false, null, 0, port, false, false, false, false, 495))) {}
                return Unit.INSTANCE;
            }
            case 3: {
                VpnViewModel viewModel = (VpnViewModel) target;
                // The argument is unboxed as a Boolean, so a null or non-Boolean argument throws
                // before the state is touched.
                boolean enabled = (Boolean) obj;
                MutableStateFlow uiState = viewModel._uiState;
                Object value;
                while (!uiState.compareAndSet(value = uiState.getValue(),
                        VpnUiState.copy((VpnUiState) value, enabled, false, null, 0, 0, false, false, false, false, 508))) {}
                return Unit.INSTANCE;
            }
            default: {
                PacketRouter router = (PacketRouter) target;
                DatagramSocket socket = (DatagramSocket) obj;
                // The socket is checked for null first. This branch then returns protect's boolean
                // result, boxed, instead of Unit.
                Intrinsics.checkNotNullParameter(socket, "socket");
                // Keep the socket's traffic outside the VPN tunnel
                return router.vpnService.protect(socket);
            }
        }
    }
}
