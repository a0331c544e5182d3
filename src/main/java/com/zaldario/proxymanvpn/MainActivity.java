package com.zaldario.proxymanvpn;

import activity.BaseActivity;
import activity.DarkModeDetector;
import activity.EdgeToEdgeApplier;
import activity.ResultRegistry;
import activity.SystemBarColors;
import activity.SystemBarStyle;

import android.content.Intent;
import android.content.res.Resources;
import android.net.VpnService;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.l0_2;
import androidx.lifecycle.p_2;
import androidx.lifecycle.w_2;

import app.packet.AtomicStateFlow;
import app.vpn.VpnContentLambda;
import app.vpn.VpnPermissionCallback;
import app.vpn.ui.VpnUiState;
import app.vpn.ui.VpnViewModel;

import composition.ContentLambda;

import content.ContentDefaults;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import launcher.ResultLauncher;

import platform.ComposeHostView;

import random.DefaultRandom;
import random.RandomSource;

import result.ObserverContainer;
import result.ResultObserver;

import state.SavedStateLookup;

/**
 * Hosts the VPN screen and owns the launcher that asks the system for VPN permission.
 */
public final class MainActivity extends BaseActivity {
  public static final int STABLE = 0;

  public VpnViewModel vpnViewModel;
  public final ResultLauncher launcher;

  public MainActivity() {
    j0_2 contract = new j0_2(11, false);
    VpnPermissionCallback callback = new VpnPermissionCallback(this);
    ResultRegistry registry = this.resultRegistry;
    String key = "activity_rq#" + requestCounter.getAndIncrement();
    HashMap keyToContainers = registry.keyToLifecycleContainers;
    HashMap requestCodeToKey = registry.requestCodeToKey;
    HashMap keyToRequestCode = registry.keyToRequestCode;
    w_2 lifecycle = this.lifecycleRegistry;
    // Registration must happen before STARTED; the constructor runs before any lifecycle event, so
    // this guards reuse of the registry after start.
    if (lifecycle.c.compareTo(p_2.STARTED) >= 0) {
      throw new IllegalStateException("LifecycleOwner " + this
          + " is attempting to register while current state is " + lifecycle.c
          + ". LifecycleOwners must call register before they are STARTED.");
    }
    // A key already holding a request code keeps it, so re-registering the same key reuses the
    // earlier code.
    if ((Integer) keyToRequestCode.get(key) == null) {
      DefaultRandom defaultRandom = RandomSource.DEFAULT;
      // nextInt(2147418112) plus 65536 gives codes from 65536 up to Integer.MAX_VALUE, e.g. 0 maps
      // to 65536 and 2147418111 to 2147483647, so codes never fall in the 16-bit range and never
      // overflow.
      int nextInt = RandomSource.DEFAULT.get().nextInt(2147418112);
      int requestCode;
      // Pick a random request code above 0xFFFF that is not taken yet
      while (true) {
        requestCode = nextInt + 65536;
        // Codes must be unique across keys because results are routed back by request code; a
        // collision redraws.
        if (!requestCodeToKey.containsKey(requestCode)) {
          break;
        }
        DefaultRandom retryRandom = RandomSource.DEFAULT;
        nextInt = RandomSource.DEFAULT.get().nextInt(2147418112);
      }
      // Both maps are written together so lookups by key and by code stay in step.
      requestCodeToKey.put(requestCode, key);
      keyToRequestCode.put(key, requestCode);
    }
    ObserverContainer container = (ObserverContainer) keyToContainers.get(key);
    if (container == null) {
      container = new ObserverContainer(lifecycle);
    }
    ResultObserver observer = new ResultObserver(registry, key, callback, contract);
    // The observer is added to the lifecycle so the registration follows this activity's
    // lifecycle.
    container.lifecycle.a(observer);
    container.observers.add(observer);
    keyToContainers.put(key, container);
    ResultLauncher resultLauncher = new ResultLauncher();
    resultLauncher.registry = registry;
    resultLauncher.key = key;
    resultLauncher.contract = contract;
    launcher = resultLauncher;
  }

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    int defaultLightScrim = SystemBarColors.LIGHT_SCRIM;
    DarkModeDetector detector;
    // Status bar uses a transparent style on both themes, while the navigation bar below uses the
    // light and dark scrims.
    SystemBarStyle statusBarStyle = new SystemBarStyle(0, 0, detector = DarkModeDetector.DEFAULT);
    int lightScrim = SystemBarColors.LIGHT_SCRIM;
    int darkScrim = SystemBarColors.DARK_SCRIM;
    SystemBarStyle navigationBarStyle = new SystemBarStyle(lightScrim, darkScrim, detector);
    View decorView = getWindow().getDecorView();
    Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
    Resources resources = decorView.getResources();
    Intrinsics.checkNotNullExpressionValue(resources, "view.resources");
    // Dark mode is read from the decor view's resources so the bar icons match the current
    // configuration.
    boolean statusBarIsDark = (Boolean) detector.invoke(resources);
    Resources navigationResources = decorView.getResources();
    Intrinsics.checkNotNullExpressionValue(navigationResources, "view.resources");
    boolean navigationBarIsDark = (Boolean) detector.invoke(navigationResources);
    EdgeToEdgeApplier applier = new EdgeToEdgeApplier();
    Window window = getWindow();
    Intrinsics.checkNotNullExpressionValue(window, "window");
    applier.apply(statusBarStyle, navigationBarStyle, window, decorView, statusBarIsDark, navigationBarIsDark);
    VpnContentLambda content = new VpnContentLambda(1, this);
    ContentLambda composable = new ContentLambda(-1679026449, true, content);
    ViewGroup.LayoutParams layoutParams = ContentDefaults.LAYOUT_PARAMS;
    View childAt = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
    ComposeHostView existingView;
    if (childAt instanceof ComposeHostView) {
      existingView = (ComposeHostView) childAt;
    } else {
      existingView = null;
    }
    // If the content root already holds a compose host, its content is replaced instead of adding
    // a second view.
    if (existingView != null) {
      existingView.setParentCompositionContext(null);
      existingView.setContent(composable);
      return;
    }
    ComposeHostView composeView = new ComposeHostView(this);
    composeView.setParentCompositionContext(null);
    composeView.setContent(composable);
    View rootView = getWindow().getDecorView();
    // Tree owners are set only where none exist, so the compose host can find this activity's
    // lifecycle, view models and saved state without overriding an owner already attached.
    if (l0_2.d(rootView) == null) {
      rootView.setTag(R.id.view_tree_lifecycle_owner, this);
    }
    if (l0_2.e(rootView) == null) {
      rootView.setTag(R.id.view_tree_view_model_store_owner, this);
    }
    if (SavedStateLookup.findOwner(rootView) == null) {
      rootView.setTag(R.id.view_tree_saved_state_registry_owner, this);
    }
    setContentView(composeView, ContentDefaults.LAYOUT_PARAMS);
  }

  @Override
  public final void onNewIntent(Intent intent) {
    Intrinsics.checkNotNullParameter(intent, "intent");
    super.onNewIntent(intent);
    // A new intent before the view model is set is ignored.
    if (this.vpnViewModel != null) {
      VpnViewModel viewModel = this.vpnViewModel;
      if (viewModel == null) {
        Intrinsics.throwUninitializedPropertyAccessException("vpnViewModel");
        throw null;
      }

      viewModel.updateFromIntent(intent);
      this.prepareVpn();
    }

  }

  /**
   * Starts the VPN only when auto-start is requested and no connection is up or in progress.
   */
  public final void prepareVpn() {
    VpnViewModel viewModel = this.vpnViewModel;
    if (viewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("vpnViewModel");
      throw null;
    }

    AtomicStateFlow uiState = viewModel.uiState;
    VpnUiState state = (VpnUiState) uiState.getValue();
    Intent permissionIntent = null;
    if (state.shouldAutoStart && !state.isConnected && !state.isConnecting) {
      Object current;
      VpnUiState updated;
      // The compare-and-set loop retries until the copy built from the latest state is stored, so
      // a concurrent update is not lost.
      do {
        current = uiState.getValue();
        VpnUiState currentState = (VpnUiState) current;
        updated = VpnUiState.copy(currentState, false, false, null, 0, 0, false, false, false, false, 383);
      } while(!uiState.compareAndSet(current, updated));

      // prepare returns an intent when the user still has to grant VPN permission, and null when
      // it is already granted.
      Intent prepared = VpnService.prepare(this);
      if (prepared != null) {
        permissionIntent = prepared;
      } else {
        viewModel.startVpn(this);
      }
    }

    if (permissionIntent != null) {
      this.launcher.launch(permissionIntent);
    }

  }
}
