// Stand-in for Compose's Composer (R8 name d0.p_2): wraps the real androidx.compose.runtime.Composer;
// O (inserting) and P (compoundKeyHash) are refreshed by sync() after every forwarded call.
package d0;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;

public final class p_2 {
    public final Composer real;
    public boolean O;
    /**
     * O and P are copies refreshed only by sync(), not live reads as on the real Composer, so they
     * go stale after a call made on real directly.
     */
    public int P;

    public p_2(Composer real) {
        this.real = real;
        sync();
    }

    public void sync() {
        O = real.getInserting();
        P = real.getCompoundKeyHash();
    }

    /** The real object behind an adapter wrapper; other values unchanged. */
    public static Object unwrap(Object value) {
        if (value instanceof p0.o_2) return ((p0.o_2) value).real;
        if (value instanceof r.q_2) return ((r.q_2) value).real;
        if (value instanceof r.g0_2) return ((r.g0_2) value).real;
        if (value instanceof i1.d0_2) return ((i1.d0_2) value).real;
        if (value instanceof scatter.m1) return ((scatter.m1) value).real;
        return value;
    }

    public boolean x() {
        boolean skipping = real.getSkipping();
        sync();
        return skipping;
    }

    public void L() {
        real.skipToGroupEnd();
        sync();
    }

    public scatter.m1 m() {
        scatter.m1 locals = new scatter.m1(real.getCurrentCompositionLocalMap());
        sync();
        return locals;
    }

    public void S() {
        real.startReusableNode();
        sync();
    }

    public void l(k1.l_2 factory) {
        real.createNode(factory.real);
        sync();
    }

    public void b0() {
        real.useNode();
        sync();
    }

    /** p(true) ends a node, p(false) a replace group opened by Q. */
    public void p(boolean node) {
        if (node) {
            real.endNode();
        } else {
            real.endReplaceGroup();
        }
        sync();
    }

    public void Q(int key) {
        real.startReplaceGroup(key);
        sync();
    }

    public Object G() {
        Object value = real.rememberedValue();
        sync();
        return value;
    }

    public void Y(Object value) {
        real.updateRememberedValue(unwrap(value));
        sync();
    }

    public boolean f(Object value) {
        boolean changed = real.changed(unwrap(value));
        sync();
        return changed;
    }

    public Object k(scatter.u2_2 local) {
        Object value = real.consume(local.real);
        sync();
        // Composer.consume returns the local's value unchanged; here a Typography value comes back
        // wrapped in j1_2.
        return value instanceof Typography ? new app.ui.j1_2((Typography) value) : value;
    }
}
