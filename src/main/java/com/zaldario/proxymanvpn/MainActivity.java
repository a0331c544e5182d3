/*
 * Hosts the VPN screen: it gets a VpnViewModel, hands it the launch intent and any later intent,
 * and after each one calls prepareVpn. prepareVpn reads the view model's state and, when auto
 * start is requested and no connection exists or is starting, either asks for VPN permission
 * through the launcher or connects directly. The vpnViewModel field is set in onCreate, so
 * prepareVpn must not run before it.
 */
package com.zaldario.proxymanvpn;

import android.content.Intent;
import android.content.res.Resources;
import android.net.VpnService;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.compose.ComponentActivityKt;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.ViewModelProvider;

import app.vpn.VpnContentLambda;
import app.vpn.VpnPermissionCallback;
import app.vpn.ui.VpnUiState;
import app.vpn.ui.VpnViewModel;

import java.util.HashMap;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class MainActivity extends ComponentActivity {
  public static final int STABLE = 0;

  public VpnViewModel vpnViewModel;
  public final ActivityResultLauncher<Intent> launcher;

  /**
   * The launcher is registered here because activity results need registration before the activity
   * starts; a permission result then goes to VpnPermissionCallback, which holds this activity.
   */
  public MainActivity() {
    VpnPermissionCallback callback = new VpnPermissionCallback(this);
    launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), callback);
  }

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    EdgeToEdge.enable(this);
    vpnViewModel = new ViewModelProvider(this).get(VpnViewModel.class);
    // The launch intent is applied once, not on every recomposition, and may start the VPN; a
    // re-created activity keeps the view model and does not apply it again.
    if (bundle == null) {
      vpnViewModel.applyIntent(getIntent());
      prepareVpn();
    }
    VpnContentLambda content = new VpnContentLambda(1, this);
    ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(-1679026449, true, content));
  }

  @Override
  public final void onNewIntent(Intent intent) {
    Intrinsics.checkNotNullParameter(intent, "intent");
    super.onNewIntent(intent);
    // An intent that arrives while vpnViewModel is still unset is dropped.
    if (this.vpnViewModel != null) {
      VpnViewModel viewModel = this.vpnViewModel;
      if (viewModel == null) {
        Intrinsics.throwUninitializedPropertyAccessException("vpnViewModel");
        throw null;
      }

      viewModel.applyIntent(intent);
      this.prepareVpn();
    }

  }

  public final void prepareVpn() {
    VpnViewModel viewModel = this.vpnViewModel;
    if (viewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("vpnViewModel");
      throw null;
    }

    MutableStateFlow uiState = viewModel._uiState;
    VpnUiState state = (VpnUiState) uiState.getValue();
    Intent permissionIntent = null;
    // The VPN is started only when auto start is requested and no connection exists or is in
    // progress, so a repeated intent does not begin a second attempt.
    if (state.shouldAutoStart && !state.isConnected && !state.isConnecting) {
      Object current;
      VpnUiState updated;
      // Each pass copies the latest value, and compareAndSet fails if another writer changed it in
      // between, so that update is retried rather than overwritten.
      do {
        current = uiState.getValue();
        VpnUiState currentState = (VpnUiState) current;
        updated = VpnUiState.copy(currentState, false, false, null, 0, 0, false, false, false, false, 383);
      } while(!uiState.compareAndSet(current, updated));

      // VpnService.prepare returns an intent when the user must still grant VPN permission, and
      // null when it is already granted, in which case the view model connects at once.
      Intent prepared = VpnService.prepare(this);
      if (prepared != null) {
        permissionIntent = prepared;
      } else {
        viewModel.connect(this);
      }
    }

    if (permissionIntent != null) {
      this.launcher.launch(permissionIntent);
    }

  }

  /**
   * Runs when the VPN reports a connection.
   */
  public final void onVpnConnected() {
    Log.i("MainActivity", "VPN connected");
  }
}
