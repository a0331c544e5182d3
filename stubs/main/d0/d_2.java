// Stand-in for Compose runtime helpers (R8 name d0.d_2): N = Updater.set, Q = updateChangedFlags;
// v and C are compile-only (no job reaches them).
package d0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.internal.Intrinsics;

public final class d_2 {
    public static void N(p_2 composer, Object value, k1.f setter) {
        Object real = p_2.unwrap(value);
        Composer c = composer.real;
        if (c.getInserting() || !Intrinsics.areEqual(c.rememberedValue(), real)) {
            c.updateRememberedValue(real);
            c.apply(real, setter.real);
        }
        composer.sync();
    }

    public static int Q(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static void v(String message) {
        throw new UnsupportedOperationException();
    }

    public static FrameClockStandIn C(kotlin.coroutines.CoroutineContext context) {
        throw new UnsupportedOperationException();
    }
}
