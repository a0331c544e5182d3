/*
 * Replays one of two ProxyComposables calls, SettingsPanel or SettingsToggleSection, chosen by
 * kind, which only the constructors set. Both calls receive identical arguments in identical
 * order: flags from changed with bit 0 set through Q, then the composer, modifier, onToggle,
 * expanded and enabled.
 */
package app.vpn.ui;

import app.ui.ProxyComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VpnPanelUpdater implements Function2 {

    public final int kind;

    public final boolean expanded;

    public final Function0 onToggle;

    public final boolean enabled;

    public final p0.o_2 modifier;

    public final int changed;

    /**
     * This overload places the callback between the two booleans. It sets kind 0, which selects
     * SettingsPanel.
     */
    public VpnPanelUpdater(boolean expanded, Function0 onToggle, boolean enabled, p0.o_2 modifier, int changed) {
        this.kind = 0;
        this.expanded = expanded;
        this.onToggle = onToggle;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                d0.p_2 composer = (d0.p_2) obj;
                ((Integer) obj2).intValue();
                ProxyComposables.SettingsPanel(d0.d_2.Q(this.changed | 1), composer, this.modifier, this.onToggle, this.expanded, this.enabled);
                break;
            }
            default: {
                d0.p_2 composer = (d0.p_2) obj;
                ((Integer) obj2).intValue();
                ProxyComposables.SettingsToggleSection(d0.d_2.Q(this.changed | 1), composer, this.modifier, this.onToggle, this.expanded, this.enabled);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * This overload is distinguished only by taking both booleans first. It sets kind 1, so invoke
     * takes the default branch to SettingsToggleSection.
     */
    public VpnPanelUpdater(boolean expanded, boolean enabled, Function0 onToggle, p0.o_2 modifier, int changed) {
        this.kind = 1;
        this.expanded = expanded;
        this.enabled = enabled;
        this.onToggle = onToggle;
        this.modifier = modifier;
        this.changed = changed;
    }
}
