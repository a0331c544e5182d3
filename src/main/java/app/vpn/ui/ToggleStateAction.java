/*
 * Negates one boolean of the VpnViewModel's shared _uiState, chosen by kind. It uses a
 * MutableStateFlow compare-and-set loop so that no concurrent write to the same flow is lost.
 */
package app.vpn.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * kind 0 flips showSettings; any other kind flips proxyModeEnabled.
 */
public final class ToggleStateAction implements Function0 {
    public final int kind;
    public final VpnViewModel viewModel;

    public ToggleStateAction(VpnViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        VpnViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0: {
                MutableStateFlow uiState = viewModel._uiState;
                Object current;
                VpnUiState state;
                // Each pass rereads the state and builds the copy from that same read. If another
                // writer replaced the value in the meantime, compareAndSet returns false and the
                // loop retries with the new value, so a flip is never applied to a stale state.
                do {
                    Object value;
                    current = value = uiState.getValue();
                    state = (VpnUiState) value;
                } while (!uiState.compareAndSet(current, VpnUiState.copy(state, false, false, null, 0, 0, !state.showSettings, false, false, false, 479)));
                return Unit.INSTANCE;
            }
            default: {
                MutableStateFlow uiState = viewModel._uiState;
                Object current;
                VpnUiState state;
                // This is the same loop as above. Only the copy argument that carries the negation
                // and the trailing int differ.
                do {
                    Object value;
                    current = value = uiState.getValue();
                    state = (VpnUiState) value;
                } while (!uiState.compareAndSet(current, VpnUiState.copy(state, false, false, null, 0, 0, false, !state.proxyModeEnabled, false, false, 447)));
                return Unit.INSTANCE;
            }
        }
    }
}
