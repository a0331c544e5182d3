/*
 * Packs many two-argument callbacks into one class. Each instance stores a branch id and one
 * captured object, and e switches on that id, casting both arguments and the captured object to
 * the types the chosen branch needs. Several branches take a composer and a changed-flags int, and
 * either run captured content or call composer.L() instead. Others fold over context or modifier
 * elements, queue changed-set notifications for a recomposer or an observer, find the first of
 * several delimiters in text, compute a rounded size, or test two rectangles against each other.
 * Both fields are final, so an instance runs the same branch on every call.
 */
package app.ui;

import android.graphics.RectF;

import scatter.a2_2;
import scatter.m1;
import scatter.t1_2;
import scatter.t2_2;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import l1.j2_2;

public final class ResumableLambda extends w3.j_2 implements v3.e_2 {
    /**
     * Selects the branch of e: 0 through 18 have their own case, and any other value falls to the
     * default case.
     */
    public final int id;
    /**
     * Read by every branch and cast to whatever type that branch expects, so an id paired with the
     * wrong kind of object fails with a ClassCastException inside e.
     */
    public final Object captured;

    /**
     * Stores id and captured exactly as the two-argument constructor does; the leading int is not
     * kept in any field.
     */
    public ResumableLambda(int i, int id, Object captured) {
        super(2);
        this.id = id;
        this.captured = captured;
    }

    @Override
    public final Object e(Object first, Object second) {
        // Each case reads first and second in its own way, and all of them cast eagerly, so wrong
        // argument types fail before any side effect.
        switch (this.id) {
            case 0: {
                d0.p_2 composer = (d0.p_2) first;
                int changed = ((Number) second).intValue();
                // The body runs unless the low two bits of changed equal 2 and composer.x()
                // returns true; in that one combination the content is not run and composer.L() is
                // called instead.
                if ((changed & 3) != 2 || !composer.x()) {
                    l0.a_2 content = (l0.a_2) this.captured;
                    p0.l_2 modifier = p0.l_2.a;
                    r.b_2 arrangement = r.h_2.a;
                    r.q_2 measurePolicy = r.o_2.a(p0.b_2.o, composer, 0);
                    int compoundKeyHash = composer.P;
                    m1 currentCompositionLocalScope = composer.m();
                    p0.o_2 materialized = p0.a_2.c(composer, modifier);
                    k1.l_2 factory = k1.g_2.b;
                    // composer.S() opens the node and composer.p(true) closes it; the properties
                    // are written and the content is run between those two calls.
                    composer.S();
                    // create a new node while inserting, otherwise reuse the current one
                    if (composer.O) {
                        composer.l(factory);
                    } else {
                        composer.b0();
                    }
                    // d0.d_2.N writes, in order, the measure policy, the local scope and the
                    // materialized modifier, each paired with its own k1.g_2 entry.
                    d0.d_2.N(composer, measurePolicy, k1.g_2.e);
                    d0.d_2.N(composer, currentCompositionLocalScope, k1.g_2.d);
                    k1.f setCompositeKeyHash = k1.g_2.f_2;
                    // The key hash is written when a node is being inserted, or when the stored
                    // value from composer.G() differs from compoundKeyHash; an existing node whose
                    // hash already matches skips this step.
                    if (composer.O || !w3.i_2.a(composer.G(), compoundKeyHash)) {
                        a3.b_2.h(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash);
                    }
                    d0.d_2.N(composer, materialized, k1.g_2.c);
                    // The content is invoked only after the node and its properties are in place,
                    // so anything it emits ends up under this node.
                    content.d(r.r_2.a, composer, 6);
                    composer.p(true);
                    return kotlin.Unit.INSTANCE;
                }
                composer.L();
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                d0.p_2 composer = (d0.p_2) first;
                int changed = ((Number) second).intValue();
                if ((changed & 3) != 2 || !composer.x()) {
                    ((v3.e_2) this.captured).e(composer, 0);
                    return kotlin.Unit.INSTANCE;
                }
                composer.L();
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                Collection collection = (Set) first;
                n0.g_2 snapshot = (n0.g_2) second;
                // The whole update happens under the lock recomposer.b, so changes and the state
                // check stay consistent with other threads that use that lock.
                a2_2 recomposer = (a2_2) this.captured;
                Object nextFrame = null;
                synchronized (recomposer.b) {
                    // Changes are recorded only while the state value orders at or after
                    // t1_2.Idle; in an earlier state the set is dropped and no frame is resumed.
                    if (((t1_2) recomposer.r.getValue()).compareTo(t1_2.Idle) >= 0) {
                        j.a0_2 changes = recomposer.g;
                        if (collection instanceof f0.f) {
                            j.a0_2 map = ((f0.f) collection).d;
                            Object[] keys = map.b;
                            long[] metadata = map.a;
                            // Words 0 through length are visited. Every word before the last
                            // yields 8 slots and the last yields 7; for example, 4 metadata words
                            // give length 2, so slots 0–7, 8–15 and 16–22 are checked.
                            int length = metadata.length - 2;
                            if (length >= 0) {
                                int i = 0;
                                // walk the occupied slots of the scatter set, eight per metadata word
                                while (true) {
                                    long slot = metadata[i];
                                    // A word whose masked test equals the mask constant is skipped
                                    // whole, and none of its eight keys is read.
                                    if (((~slot << 7) & slot & -9187201950435737472L) != -9187201950435737472L) {
                                        // For i below length, i - length is negative, so its
                                        // complement shifts down to 0 and j is 8; at i == length
                                        // the complement is -1, the shift gives 1 and j is 7.
                                        int j = 8 - (~(i - length) >>> 31);
                                        for (int k = 0; k < j; k++) {
                                            // Only slots whose low byte is below 128 are read. The
                                            // word is shifted right by 8 after each slot, and its
                                            // key is found at index i * 8 + k.
                                            if ((255 & slot) < 128) {
                                                Object element = keys[(i << 3) + k];
                                                // Non-n0.w_2 elements are always kept; an n0.w_2 is
                                                // kept only when e(1) returns true, which is the
                                                // same rule the iterator path below applies.
                                                if (!(element instanceof n0.w_2) || ((n0.w_2) element).e(1)) {
                                                    changes.a(element);
                                                }
                                            }
                                            slot >>= 8;
                                        }
                                        if (j != 8) {
                                            break;
                                        }
                                    }
                                    if (i == length) {
                                        break;
                                    }
                                    i++;
                                }
                            }
                        } else {
                            Iterator<Object> it = collection.iterator();
                            while (it.hasNext()) {
                                Object element2 = it.next();
                                if (!(element2 instanceof n0.w_2)) {
                                    changes.a(element2);
                                } else {
                                    if (((n0.w_2) element2).e(1)) {
                                        changes.a(element2);
                                    }
                                }
                            }
                        }
                        // Whatever recomposer.t() returns is taken while the lock is still held,
                        // but it is resumed only after the synchronized block ends, so the resumed
                        // code never runs while recomposer.b is held.
                        nextFrame = recomposer.t();
                    }
                }
                if (nextFrame != null) {
                    ((f4.f) nextFrame).j(kotlin.Unit.INSTANCE);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                Set set = (Set) first;
                n0.g_2 snapshot = (n0.g_2) second;
                // Same slot walk as case 2, but it stops at the first qualifying element, and the
                // qualifying test uses e(4) instead of e(1).
                if (set instanceof f0.f) {
                    j.a0_2 map = ((f0.f) set).d;
                    Object[] keys = map.b;
                    long[] metadata = map.a;
                    int length = metadata.length - 2;
                    if (length >= 0) {
                        int i = 0;
                        while (true) {
                            long slot = metadata[i];
                            if (((~slot << 7) & slot & -9187201950435737472L) != -9187201950435737472L) {
                                int j = 8 - (~(i - length) >>> 31);
                                for (int k = 0; k < j; k++) {
                                    if ((255 & slot) < 128) {
                                        Object element = keys[(i << 3) + k];
                                        if (!(element instanceof n0.w_2) || ((n0.w_2) element).e(4)) {
                                            ((h4.b_2) this.captured).s(set);
                                            return kotlin.Unit.INSTANCE;
                                        }
                                    }
                                    slot >>= 8;
                                }
                                if (j != 8) {
                                    break;
                                }
                            }
                            if (i == length) {
                                break;
                            }
                            i++;
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
                Iterable elements = (Iterable) set;
                // An empty collection returns at once without calling s.
                if (elements instanceof Collection && ((Collection) elements).isEmpty()) {
                    return kotlin.Unit.INSTANCE;
                }
                Iterator it = elements.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        return kotlin.Unit.INSTANCE;
                    }
                    Object element = it.next();
                    if (!(element instanceof n0.w_2) || ((n0.w_2) element).e(4)) {
                        break;
                    }
                }
                ((h4.b_2) this.captured).s(set);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                CharSequence text = (CharSequence) first;
                int startIndex = ((Number) second).intValue();
                w3.i_2.e(text, "$this$$receiver");
                k3.f pair = null;
                List delimiters = (List) this.captured;
                // With a single delimiter, the search is handed to e4.h_2.N; with zero or several
                // delimiters, the manual scan below runs.
                if (delimiters.size() == 1) {
                    int size = delimiters.size();
                    if (size == 0) {
                        throw new NoSuchElementException("List is empty.");
                    } else if (size != 1) {
                        throw new IllegalArgumentException("List has more than one element.");
                    }
                    String delimiter = (String) delimiters.get(0);
                    int index = e4.h_2.N(text, delimiter, startIndex, 4);
                    if (index >= 0) {
                        pair = new k3.f(index, delimiter);
                    }
                } else {
                    // A negative startIndex is clamped to 0. If currentIndex starts past last, no
                    // position is tried and the result is null.
                    int currentIndex = startIndex >= 0 ? startIndex : 0;
                    int last = new b4.d_2(currentIndex, text.length(), 1).e;
                    if (text instanceof String) {
                        if (currentIndex <= last) {
                            // Positions are tried from left to right, and delimiters in list order
                            // at each position. An earlier position always wins, and at the same
                            // position the earlier list entry wins.
                            while (true) {
                                String match = null;
                                Iterator it = delimiters.iterator();
                                while (it.hasNext()) {
                                    String delimiter = (String) it.next();
                                    if (e4.h_2.P(currentIndex, delimiter.length(), delimiter, (String) text)) {
                                        match = delimiter;
                                        break;
                                    }
                                }
                                if (match != null) {
                                    pair = new k3.f(currentIndex, match);
                                    break;
                                } else if (currentIndex == last) {
                                    break;
                                } else {
                                    currentIndex++;
                                }
                            }
                        }
                    } else if (currentIndex <= last) {
                        // Same scan for non-String text, using e4.h_2.Q in place of e4.h_2.P.
                        while (true) {
                            String match = null;
                            Iterator it = delimiters.iterator();
                            while (it.hasNext()) {
                                String delimiter = (String) it.next();
                                if (e4.h_2.Q(delimiter, text, currentIndex, delimiter.length())) {
                                    match = delimiter;
                                    break;
                                }
                            }
                            if (match != null) {
                                pair = new k3.f(currentIndex, match);
                                break;
                            } else if (currentIndex == last) {
                                break;
                            } else {
                                currentIndex++;
                            }
                        }
                    }
                }
                // report the match as (index, length of the matched delimiter)
                if (pair != null) {
                    // For example, a match of ", " at index 5 becomes (5, 2).
                    return new k3.f(pair.d, ((String) pair.e).length());
                }
                // Null means no delimiter matched anywhere from startIndex up to and including
                // last.
                return null;
            }
            case 5: {
                d0.p_2 composer = (d0.p_2) first;
                int changed = ((Number) second).intValue();
                if ((changed & 3) != 2 || !composer.x()) {
                    // The captured state is read on every invocation, so the content invoked is
                    // whatever value the state holds at that moment.
                    t2_2 state = (d0.b1_2) this.captured;
                    d0.a0_2 compositionLocal = i2.k_2.a;
                    ((v3.e_2) state.getValue()).e(composer, 0);
                    return kotlin.Unit.INSTANCE;
                }
                composer.L();
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                d0.p_2 composer = (d0.p_2) first;
                ((Number) second).intValue();
                ((i2.r_2) this.captured).a(composer, d0.d_2.Q(1));
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                // Meant to be used as a fold step over context elements. acc counts elements that
                // agree with the collector's context, and Integer.MIN_VALUE marks a mismatch.
                int acc = ((Number) first).intValue();
                o3.g_2 element = (o3.g_2) second;
                o3.h_2 key = element.getKey();
                o3.g_2 collectElement = ((j4.q_2) this.captured).h.w(key);
                // For the job key, identity with the collector's element is not required; the
                // emitting job must instead descend from flowJob.
                if (key == f4.s_2.e) {
                    f4.s0_2 flowJob = (f4.s0_2) collectElement;
                    f4.s0_2 emissionParent = null;
                    // find the nearest ancestor job that is not a scoped coroutine
                    for (f4.s0_2 currentJob = (f4.s0_2) element; currentJob != null; currentJob = currentJob.getParent()) {
                        // The walk climbs from the element through getParent, passing over k4.q_2
                        // jobs, and stops at flowJob or at the first job that is not a k4.q_2.
                        if (currentJob == flowJob || !(currentJob instanceof k4.q_2)) {
                            emissionParent = currentJob;
                            break;
                        }
                    }
                    // If the walk ends anywhere other than flowJob, the emission came from a
                    // different job and an exception is thrown. A null flowJob with a null result
                    // leaves acc unchanged.
                    if (emissionParent != flowJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emissionParent + ", expected child of " + flowJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    } else if (flowJob != null) {
                        return acc + 1;
                    } else {
                        return acc;
                    }
                } else if (element == collectElement) {
                    // For any other key the element must be the very same object found under that
                    // key in the collector's context; for example, acc 2 becomes 3 on a match.
                    return acc + 1;
                } else {
                    return Integer.MIN_VALUE;
                }
            }
            case 8: {
                w0.n_2 scope = (w0.n_2) first;
                z0.b_2 invalidateScopeOfLayer = (z0.b_2) second;
                k1.z0_2 coordinator = (k1.z0_2) this.captured;
                k1.c0_2 layoutNode = coordinator.o;
                // Observation happens only when layoutNode.E() is true. Otherwise F is set to true
                // and no work is observed on this call.
                if (layoutNode.E()) {
                    k1.h1 snapshotObserver = ((l1.v_2) k1.f0_2.u(layoutNode)).getSnapshotObserver();
                    w0.i0_2 layerDefaults = k1.z0_2.H;
                    // The g0_2 work runs through the snapshot observer, keyed to this coordinator
                    // and k1.d_2.h; F is cleared once it returns.
                    snapshotObserver.a(coordinator, k1.d_2.h, new k1.g0_2(coordinator, scope, invalidateScopeOfLayer, 1));
                    coordinator.F = false;
                } else {
                    coordinator.F = true;
                }
                return kotlin.Unit.INSTANCE;
            }
            case 9: {
                d0.p_2 composer = (d0.p_2) first;
                int changed = ((Number) second).intValue();
                if ((changed & 3) != 2 || !composer.x()) {
                    ((l1.a_2) this.captured).a(composer, 0);
                    return kotlin.Unit.INSTANCE;
                }
                composer.L();
                return kotlin.Unit.INSTANCE;
            }
            case 10: {
                d0.p_2 composer = (d0.p_2) first;
                ((Number) second).intValue();
                ((l1.i1_2) this.captured).a(composer, d0.d_2.Q(1));
                return kotlin.Unit.INSTANCE;
            }
            case 11: {
                d0.p_2 composer = (d0.p_2) first;
                ((Number) second).intValue();
                ((m.g0_2) this.captured).a(composer, d0.d_2.Q(1));
                return kotlin.Unit.INSTANCE;
            }
            case 12: {
                Set set2 = (Set) first;
                n0.g_2 snapshot = (n0.g_2) second;
                n0.t_2 observer = (n0.t_2) this.captured;
                AtomicReference atomicReference = observer.b;
                while (true) {
                    Object currentState = atomicReference.get();
                    Collection preset;
                    // The pending state grows step by step: null becomes the set itself, a single
                    // Set becomes a two-element list, and an existing List gets set2 appended.
                    if (currentState == null) {
                        preset = (Collection) set2;
                    } else if (currentState instanceof Set) {
                        preset = kotlin.collections.ArraysKt.asList(new Set[]{(Set) currentState, set2});
                    } else {
                        if (!(currentState instanceof List)) {
                            // Any other kind of pending value makes d0.d_2.v handle the error; the
                            // throw null after it only ends this path.
                            d0.d_2.v("Unexpected notification");
                            throw null;
                        }
                        preset = kotlin.collections.CollectionsKt.plus((Collection) currentState, a.a_2.X(set2));
                    }
                    // retry the swap while nobody else changed the pending state
                    do {
                        if (atomicReference.compareAndSet(currentState, preset)) {
                            // A dispatch through observer.a is posted only when n0.t_2.a(observer)
                            // returns true after the swap succeeds.
                            if (n0.t_2.a(observer)) {
                                ((v3.c_2) observer.a).g(new androidx.lifecycle.m0_2(21, observer));
                            }
                            return kotlin.Unit.INSTANCE;
                        }
                    } while (atomicReference.get() == currentState);
                }
            }
            case 13: {
                e1.u_2 pointerChange = (e1.u_2) first;
                long offset = ((v0.c_2) second).a_3;
                u.s0_2 state = (u.s0_2) this.captured;
                long position = pointerChange.c;
                // Only the pointer position is used; it is passed to state.f.c.
                state.f.c(position);
                return kotlin.Unit.INSTANCE;
            }
            case 14: {
                p0.o_2 acc = (p0.o_2) first;
                p0.o_2 element = (p0.m_2) second;
                d0.p_2 composer = (d0.p_2) this.captured;
                // A p0.j_2 element is swapped for the modifier that its factory builds, invoked
                // with p0.l_2.a and the captured composer and then run through p0.a_2.b. Other
                // elements are chained as they are.
                if (element instanceof p0.j_2) {
                    w3.j_2 factory = ((p0.j_2) element).c;
                    element = p0.a_2.b(composer, (p0.o_2) ((v3.f) factory).d(p0.l_2.a, composer, 0));
                }
                return acc.e(element);
            }
            case 15: {
                d0.p_2 composer = (d0.p_2) first;
                ((Number) second).intValue();
                r.k_2.a((p0.o_2) this.captured, composer, d0.d_2.Q(1));
                return kotlin.Unit.INSTANCE;
            }
            case 16: {
                long constraints = ((f2.j_2) first).a;
                f2.k_2 roundFn = (f2.k_2) second;
                // The low 32 bits of constraints are halved, scaled by 1 plus captured.a and
                // rounded. For example, 200 with a = 0.5 gives 100 × 1.5 = 150, and the pair (0,
                // 150) goes to a.a_2.i.
                return new f2.h_2(a.a_2.i(0, Math.round((1 + ((p0.f) this.captured).a) * (((int) (constraints & 4294967295L)) / 2.0f))));
            }
            case 17: {
                RectF left = (RectF) first;
                RectF right2 = (RectF) second;
                j2_2 strategy = (j2_2) this.captured;
                v0.d_2 leftRect = w0.g0_2.u(left);
                v0.d_2 rightRect = w0.g0_2.u(right2);
                boolean matches = false;
                switch (strategy.a) {
                    case 2:
                        // When strategy.a is 2, the result comes entirely from
                        // leftRect.f(rightRect); every other value uses the centre test.
                        matches = leftRect.f(rightRect);
                        break;
                    default: {
                        // the centre of the left rectangle must lie inside the right one
                        long center = leftRect.a();
                        // The bounds are half-open: the left and top edges count, the right and
                        // bottom edges do not. A centre x of exactly rightRect.c therefore gives
                        // false.
                        if (v0.c_2.d(center) >= rightRect.a_3 && v0.c_2.d(center) < rightRect.c
                                && v0.c_2.e(center) >= rightRect.b && v0.c_2.e(center) < rightRect.d) {
                            matches = true;
                        }
                        break;
                    }
                }
                return matches;
            }
            case 18: {
                d0.p_2 composer = (d0.p_2) first;
                ((Number) second).intValue();
                u.n0_2.e((y.e0_2) this.captured, composer, d0.d_2.Q(1));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                e1.u_2 pointerChange = (e1.u_2) first;
                long offset = ((v0.c_2) second).a_3;
                ((u.w0_2) this.captured).e(offset);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * The usual constructor; id and captured must match, because e casts captured to the type that
     * id's branch expects.
     */
    public ResumableLambda(int id, Object captured) {
        super(2);
        this.id = id;
        this.captured = captured;
    }
}
