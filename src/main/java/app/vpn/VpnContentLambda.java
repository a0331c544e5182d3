package app.vpn;

import activities.ComponentActivity;

import android.view.View;

import androidx.compose.foundation.layout.SizeKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

import com.zaldario.proxymanvpn.MainActivity;

import composables.ComposableLambdas;

import creation.CreationExtras;
import creation.EmptyCreationExtras;

import graphics.ColorUtils;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import material.ScaffoldKt;
import material.TextKt;

import platform.AndroidCompositionLocals;

import scatter.Composer;
import runtime.ComposerMarkers;
import runtime.CompositionLocalKey;
import runtime.FlowState;
import runtime.RuntimeFunctions;

import theme.ThemeKt;

import ui.AppColors;
import app.vpn.ui.VpnUiState;
import app.vpn.ui.VpnViewModel;

import viewmodelcompose.LocalViewModelStoreOwner;

import viewmodelfactory.DefaultViewModelFactories;

import viewmodelimpl.ViewModelProviderImpl;

public final class VpnContentLambda implements Function2 {
    public final Object context;
    public final int id;

    public VpnContentLambda(int id, Object context) {
        this.id = id;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (id) {
            case 0: {
                // Main screen: obtains the view model, observes its state and shows the scaffold
                Composer composer = (Composer) obj;
                int flags = ((Number) obj2).intValue();
                MainActivity mainActivity = (MainActivity) context;
                // Low bits 2 mean no parameter changed; with skipping allowed the whole group is
                // reused.
                if ((flags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.start(1729797275, null, 0, null);
                    CompositionLocalKey ownerLocal = LocalViewModelStoreOwner.local;
                    composer.start(-584162872, null, 0, null);
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) composer.consume(LocalViewModelStoreOwner.local);
                    // With no owner supplied through the composition local, the owner attached to
                    // the current view is used.
                    if (owner == null) {
                        composer.start(1382572291, null, 0, null);
                        owner = ViewTreeViewModelStoreOwner.get((View) composer.consume(AndroidCompositionLocals.LocalView));
                        composer.end(false);
                    }
                    composer.end(false);
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    boolean hasDefaults = owner instanceof HasDefaultViewModelProviderFactory;
                    CreationExtras extras;
                    if (hasDefaults) {
                        extras = ((ComponentActivity) (HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
                    } else {
                        extras = EmptyCreationExtras.INSTANCE;
                    }
                    ClassReference modelClass = Reflection.getOrCreateKotlinClass(VpnViewModel.class);
                    composer.start(1673618944, null, 0, null);
                    Intrinsics.checkNotNullParameter(extras, "extras");
                    ViewModelProvider provider;
                    if (hasDefaults) {
                        ViewModelProvider store = ((ComponentActivity) owner).getViewModelStore();
                        ViewModelProvider.Factory factory = ((ComponentActivity) (HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
                        Intrinsics.checkNotNullParameter(store, "store");
                        Intrinsics.checkNotNullParameter(factory, "factory");
                        provider = new ViewModelProvider(store, factory, extras);
                    } else {
                        ViewModelProvider.Factory factory;
                        if (hasDefaults) {
                            factory = ((ComponentActivity) (HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
                        } else {
                            factory = DefaultViewModelFactories.defaultFactory;
                        }
                        CreationExtras fallbackExtras;
                        if (hasDefaults) {
                            fallbackExtras = ((ComponentActivity) (HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
                        } else {
                            fallbackExtras = EmptyCreationExtras.INSTANCE;
                        }
                        Intrinsics.checkNotNullParameter(factory, "factory");
                        Intrinsics.checkNotNullParameter(fallbackExtras, "extras");
                        provider = new ViewModelProvider(((ComponentActivity) owner).getViewModelStore(), factory, fallbackExtras);
                    }
                    ViewModelProviderImpl impl = (ViewModelProviderImpl) provider.impl;
                    // Build the default key from the qualified class name
                    HashMap fqNames = ClassReference.classFqNames;
                    Class jClass = modelClass.jClass;
                    String qualifiedName;
                    // Local and anonymous classes have no stable name, so they get no key and are
                    // rejected below.
                    if (jClass.isAnonymousClass() || jClass.isLocalClass()) {
                        qualifiedName = null;
                    } else if (jClass.isArray()) {
                        Class componentType = jClass.getComponentType();
                        String primitiveName;
                        if (componentType.isPrimitive() && (primitiveName = (String) fqNames.get(componentType.getName())) != null) {
                            // Primitive arrays map to their Kotlin name plus Array, for example an
                            // int component gives a name ending in IntArray.
                            qualifiedName = primitiveName.concat("Array");
                        } else {
                            qualifiedName = null;
                        }
                        if (qualifiedName == null) {
                            qualifiedName = "kotlin.Array";
                        }
                    } else {
                        qualifiedName = (String) fqNames.get(jClass.getName());
                        if (qualifiedName == null) {
                            qualifiedName = jClass.getCanonicalName();
                        }
                    }
                    if (qualifiedName == null) {
                        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                    }
                    // The key is the fixed prefix plus the qualified name, so every lookup of this
                    // class in the same store returns the same instance.
                    ViewModel viewModel = impl.getViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                    composer.end(false);
                    composer.end(false);
                    (mainActivity.vpnViewModel = (VpnViewModel) viewModel).handleIntent(mainActivity.getIntent());
                    VpnViewModel vpnViewModel = mainActivity.vpnViewModel;
                    if (vpnViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vpnViewModel");
                        throw null;
                    }
                    FlowState uiState = RuntimeFunctions.collectAsState(vpnViewModel.uiState, composer);
                    Boolean isConnected = Boolean.valueOf(((VpnUiState) uiState.getValue()).isConnected);
                    composer.startReplaceableGroup(1489112074);
                    // The effect is rebuilt when the state holder or activity changes, so it never
                    // reads a stale state object.
                    boolean changed = composer.changed(uiState) | composer.changedInstance(mainActivity);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == ComposerMarkers.EMPTY) {
                        rememberedValue = new ProxyConnectCoroutine(mainActivity, uiState, null, 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function2 effect = (Function2) rememberedValue;
                    composer.end(false);
                    // Keyed on isConnected, the effect restarts each time the connection flag
                    // flips and calls onVpnConnected when it becomes true.
                    RuntimeFunctions.LaunchedEffect(composer, isConnected, effect);
                    // The last argument carries the composer's change flags for the fill modifier
                    // and the content lambda.
                    ScaffoldKt.Scaffold(SizeKt.FillWholeMaxSize, null, null, null, null, 0, 0L, 0L, null,
                            ComposableLambdas.rememberComposableLambda(555111758, new VpnScaffoldContent(mainActivity), composer),
                            composer, 805306374);
                }
                return unit;
            }
            case 1: {
                // Wraps the main screen in the app theme
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Group keys and flags must stay fixed across recompositions, or the composer
                    // would treat the content as new and drop remembered state.
                    ThemeKt.AppTheme(false, false,
                            ComposableLambdas.rememberComposableLambda(-1941339521, new VpnContentLambda(0, (MainActivity) context), composer2),
                            composer2, 384);
                }
                return unit;
            }
            default: {
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // In this case context is the text to show, drawn in the muted colour at half
                    // alpha.
                    TextKt.Text((String) context, null, ColorUtils.withAlpha(AppColors.ColorMuted, 0.5F), 0L, null, 0L, 0L, 0, false, 0, 0, null,
                            composer3, 384, 131066);
                }
                return unit;
            }
        }
    }
}
