/*
 * Runs one of ten coroutine bodies behind a single continuation type: kinds 0 to 8 each have a
 * branch, and every other value, including the 9 that i passes, takes the fallback branch. The
 * bodies cover these jobs: collecting an upstream into a shared target under a start rule, reading
 * packets from a tun descriptor and passing them to PacketRouter, moving m.d_2 toward a target, a
 * repeating frame loop, a scroll block that sets and clears node flags, pointer input blocks, a
 * one-active-job slot kept in an AtomicReference, and a scroll capture request answered through a
 * Consumer. e is the entry point: i builds a fresh instance that carries the captures and the new
 * argument, and l then runs that instance with Unit. Before each suspending call, l stores its
 * resume label in state and saves the locals it still needs in the capture fields, so a later
 * resume reads them back from there.
 */
package i4

import android.graphics.Rect
import android.util.Log
import android.view.ScrollCaptureSession
import androidx.lifecycle.m0_2
import scatter.b1_2
import scatter.r2_2
import scatter.t2_2
import scatter.u1_2
import scatter.x1_2
import f4.s0_2
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import l1.r1_2
import l1.u0_2
import m.g0_2
import p.l0_2
import p.n1_2
import p.t1_2
import app.zaldario.relay.PacketRouter

/**
 * Several suspend lambda bodies merged into one class: [resumeKind] selects the body,
 * [state] holds the resume point within it, and the capture fields hold its captured
 * values and spilled locals.
 */
class MergedSuspendLambda : q3.i_2, v3.e_2 {
    /**
     * Resume label inside the selected body. It is 0 before the first run, and each body sets its
     * own values from 1 to 4 before it suspends. Any other value makes l throw
     * IllegalStateException.
     */
    @JvmField
    var state: Int = 0

    /**
     * Branch selector fixed at construction. The constructors at 58, 64 and 91 set 4, 2 and 7
     * themselves, and the other two constructors take the value from the caller.
     */
    @JvmField
    val resumeKind: Int

    /**
     * It is mutable because kind 2 reuses it to keep its ByteBuffer across a suspension.
     */
    @JvmField
    var secondCapture: Any? = null

    /**
     * Read by l as the local captured. Kinds 0, 1 and 2 read it as a Float?, a Float? and the
     * PacketRouter.
     */
    @JvmField
    val thirdCapture: Any?

    @JvmField
    var argument: Any? = null

    /**
     * It is mutable because kinds 2 and 4 keep the input stream and the w3.q_2 holder here while
     * suspended.
     */
    @JvmField
    var firstCapture: Any? = null

    /**
     * Kind 4 keeps the holder in secondCapture and the target in thirdCapture. The incoming scope
     * is set on argument later by i.
     */
    constructor(holder: b1_2, target: g0_2, completion: Continuation<Any?>?) : super(2, completion) {
        resumeKind = 4
        secondCapture = holder
        thirdCapture = target
    }

    /**
     * Kind 2 captures only the router. The scope arrives through argument.
     */
    constructor(router: PacketRouter, completion: Continuation<Any?>?) : super(2, completion) {
        resumeKind = 2
        thirdCapture = router
    }

    /**
     * Used for kinds 1, 3 and 8. The receiver is stored in argument at build time, so i copies it
     * forward and does not take the invoke value.
     */
    constructor(
        receiver: Any?,
        first: Any?,
        second: Any?,
        third: Any?,
        completion: Continuation<Any?>?,
        kind: Int,
    ) : super(2, completion) {
        resumeKind = kind
        argument = receiver
        firstCapture = first
        secondCapture = second
        thirdCapture = third
    }

    /**
     * Used for kinds 0, 5, 6 and the fallback. argument is filled after construction by i or, for
     * kind 0, by the caller.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        resumeKind = kind
        firstCapture = first
        secondCapture = second
        thirdCapture = third
    }

    constructor(
        transform: v3.c_2,
        current: AtomicReference<*>,
        block: v3.e_2,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        // Kind 7: the transform is stored after a cast to w3.j_2, and branch 7 of l casts it back
        // to v3.c_2 before calling g on it.
        resumeKind = 7
        firstCapture = transform as w3.j_2
        secondCapture = current
        thirdCapture = block
    }

    /**
     * Every branch takes the same path: cast the value to the receiver type the body expects,
     * build a new instance with i, and run it from state 0 with Unit. Kinds 4 and the fallback
     * then return COROUTINE_SUSPENDED instead of the result of l.
     */
    override fun e(value: Any?, completion: Any?): Any? {
        return when (resumeKind) {
            0 -> (i(value as x_2, completion as Continuation<Any?>) as MergedSuspendLambda).l(Unit)
            1 -> (i(value as CoroutineScope, completion as Continuation<Any?>) as MergedSuspendLambda).l(Unit)
            2 -> (i(value as CoroutineScope, completion as Continuation<Any?>) as MergedSuspendLambda).l(Unit)
            3 -> (i(value as CoroutineScope, completion as Continuation<Any?>) as MergedSuspendLambda).l(Unit)
            4 -> {
                (i(value as CoroutineScope, completion as Continuation<Any?>) as MergedSuspendLambda).l(Unit)
                COROUTINE_SUSPENDED
            }
            5 -> (i(value as CoroutineScope, completion as Continuation<Any?>) as MergedSuspendLambda).l(Unit)
            6 -> (i(value as CoroutineScope, completion as Continuation<Any?>) as MergedSuspendLambda).l(Unit)
            7 -> (i(value as CoroutineScope, completion as Continuation<Any?>) as MergedSuspendLambda).l(Unit)
            8 -> (i(value as CoroutineScope, completion as Continuation<Any?>) as MergedSuspendLambda).l(Unit)
            else -> {
                (i(value as u0_2, completion as Continuation<Any?>) as MergedSuspendLambda).l(Unit)
                COROUTINE_SUSPENDED
            }
        }
    }

    /**
     * Copies all three captures into a new instance bound to completion, so this instance's own
     * state is never changed by an invoke. Kinds 1, 3 and 8 ignore value and pass on their
     * existing argument. The other kinds store value into argument.
     */
    override fun i(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        when (resumeKind) {
            0 -> {
                // Kind 0 puts the invoke value in argument; l later reads it as an x_2 and uses
                // its ordinal.
                val created = MergedSuspendLambda(firstCapture as e_2, secondCapture as e0_2, thirdCapture as Float?, completion, 0)
                created.argument = value
                return created
            }
            1 -> return MergedSuspendLambda(
                argument as b0_2,
                firstCapture as e_2,
                secondCapture as e0_2,
                thirdCapture as Float?,
                completion,
                1,
            )
            2 -> {
                val created = MergedSuspendLambda(thirdCapture as PacketRouter, completion)
                created.argument = value
                return created
            }
            3 -> return MergedSuspendLambda(
                argument,
                firstCapture as m.d_2,
                secondCapture as b1_2,
                thirdCapture as b1_2,
                completion,
                3,
            )
            4 -> {
                val created = MergedSuspendLambda(secondCapture as b1_2, thirdCapture as g0_2, completion)
                created.argument = value
                return created
            }
            5 -> {
                val created = MergedSuspendLambda(firstCapture as p.i_2, secondCapture as t1_2, thirdCapture as p.d_2, completion, 5)
                created.argument = value
                return created
            }
            6 -> {
                val created = MergedSuspendLambda(firstCapture as e1.d0_2, secondCapture as v3.f, thirdCapture as u.l_2, completion, 6)
                created.argument = value
                return created
            }
            7 -> {
                val created = MergedSuspendLambda(
                    (firstCapture as w3.j_2) as v3.c_2,
                    secondCapture as AtomicReference<*>,
                    thirdCapture as v3.e_2,
                    completion,
                )
                created.argument = value
                return created
            }
            8 -> return MergedSuspendLambda(
                argument as q1.d_2,
                firstCapture as ScrollCaptureSession,
                secondCapture as Rect,
                thirdCapture as Consumer<*>,
                completion,
                8,
            )
            else -> {
                val created = MergedSuspendLambda(firstCapture as v3.c_2, secondCapture as w.c_2, thirdCapture as w.p_2, completion, 9)
                created.argument = value
                return created
            }
        }
    }

    /**
     * Each branch has the same shape. On state 0 it passes result to c1.c_2.R, does its work and
     * suspends after setting state. On a known nonzero label it passes result to c1.c_2.R and
     * continues after that call. Any other label throws. Returning COROUTINE_SUSPENDED hands
     * control back to the caller of l.
     */
    override fun l(result: Any?): Any? {
        val kind = resumeKind
        var outcome: Any? = Unit
        val captured = thirdCapture
        val suspended = COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                val shared = secondCapture as e0_2
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    c1.c_2.R(result)
                } else {
                    c1.c_2.R(result)
                    // The ordinal of argument decides the action. With 0, upstream.h runs with
                    // shared. With 2, shared.j is called with null and the captured Float. With 1
                    // or any other ordinal, nothing happens and Unit is returned.
                    val ordinal = (argument as x_2).ordinal
                    if (ordinal != 0) {
                        if (ordinal == 2) {
                            // The check compares by identity against v_2.a, so only that exact
                            // instance throws. For example, a null capture passes straight to
                            // shared.j.
                            val initialValue = captured as Float?
                            if (initialValue === v_2.a) {
                                throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                            }
                            shared.j(null, initialValue)
                        }
                    } else {
                        val upstream = firstCapture as e_2
                        // The label is set before h is called, so if h suspends, the later resume
                        // enters the label 1 path and finishes.
                        state = 1
                        if (upstream.h(shared, this) === suspended) {
                            outcome = suspended
                        }
                    }
                }
                return outcome
            }
            1 -> {
                val upstream = firstCapture as e_2
                val shared = secondCapture as e0_2
                val label = state
                if (label != 0) {
                    if (label == 1) {
                        c1.c_2.R(result)
                        return outcome
                    }
                    if (label != 2) {
                        if (label != 3 && label != 4) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        c1.c_2.R(result)
                        return outcome
                    }
                    c1.c_2.R(result)
                } else {
                    c1.c_2.R(result)
                    val started = argument as b0_2
                    // Three start rules, matched by identity. y_2.a runs upstream.h at once (label
                    // 1). y_2.b first waits on shared.f() through v_2.f with predicate n_2 (label
                    // 2), then runs h (label 3). Any other b0_2 goes through the flow pipeline
                    // below (label 4).
                    if (started === y_2.a) {
                        state = 1
                        if (upstream.h(shared, this) === suspended) {
                            return suspended
                        }
                        return outcome
                    }
                    if (started !== y_2.b) {
                        // The pipeline is built from shared.f() transformed through a0_2(started).
                        // The j4.k_2 calls use EmptyCoroutineContext with -2 and 1, and w.o_2 uses
                        // 4 with the u1_2 filter.
                        val subscriptionCount = shared.f()
                        val commandTransform = a0_2(started, null)
                        k_2.a
                        val emptyContext = EmptyCoroutineContext
                        val commandFlow = j4.k_2(commandTransform, subscriptionCount, emptyContext, -2, 1)
                        val skipFilter = u1_2(2, null, 1)
                        val commands = v_2.d(v_2.d(w.o_2(commandFlow, 4, skipFilter)))
                        // A kind-0 instance that shares upstream, shared and the Float. Wrapped by
                        // j_2, it becomes the body run for the elements of commands, each element
                        // giving it the x_2 that picks its action.
                        val body = MergedSuspendLambda(upstream, shared, captured as Float?, null, 0)
                        // Label 4 is set before the collect starts, and on resume the body just
                        // finishes. Labels 3 and 4 take the same path.
                        state = 4
                        val latest = j_2(body, null)
                        var collected: Any? = j4.k_2(latest, commands, emptyContext, -2, 1)
                            .i(emptyContext, 0, 1)
                            .h(j4.o_2.d, this)
                        if (collected !== suspended) {
                            collected = outcome
                        }
                        if ((if (collected !== suspended) outcome else collected) === suspended) {
                            return suspended
                        }
                        return outcome
                    }
                    val subscriptionCount = shared.f()
                    val predicate = n_2(2, null)
                    state = 2
                    if (v_2.f(subscriptionCount, predicate, this) === suspended) {
                        return suspended
                    }
                }
                // Reached from state 0 after the y_2.b wait finishes without suspending, or on the
                // label 2 resume. Both paths then run h with label 3.
                state = 3
                if (upstream.h(shared, this) !== suspended) {
                    return outcome
                }
                outcome = suspended
                return outcome
            }
            2 -> {
                val router = captured as PacketRouter
                val label = state
                val buffer: ByteBuffer
                val input: FileInputStream
                val scope: CoroutineScope
                var failure: Exception? = null
                // On resume (label 1), scope, input stream and buffer are read back from the
                // fields where the loop stored them. An Exception thrown through c1.c_2.R is kept
                // in failure and does not escape.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    buffer = secondCapture as ByteBuffer
                    input = firstCapture as FileInputStream
                    scope = argument as CoroutineScope
                    try {
                        c1.c_2.R(result)
                    } catch (ex: Exception) {
                        failure = ex
                    } catch (t: Throwable) {
                        router.stop()
                        throw t
                    }
                } else {
                    c1.c_2.R(result)
                    scope = argument as CoroutineScope
                    // This first run sets running to true, opens input and output streams on the
                    // same descriptor, and may start the UDP relay as a daemon thread named
                    // UdpRelay.
                    val running = router.running
                    val descriptor = router.descriptor
                    running.set(true)
                    Log.d("PacketRouter", "Starting packet router")
                    input = FileInputStream(descriptor.fileDescriptor)
                    router.tunOutputStream = FileOutputStream(descriptor.fileDescriptor)
                    val udpRelay = router.udpRelay
                    // The relay thread is started at most once and never after closing.
                    if (!udpRelay.closed.get() && udpRelay.started.compareAndSet(false, true)) {
                        val thread = Thread(androidx.lifecycle.RelayRunnable(2, udpRelay), "UdpRelay")
                        thread.isDaemon = true
                        thread.start()
                    }
                    // 65535 bytes, so one read fits any packet up to that size. The same buffer is
                    // reused for every read.
                    buffer = ByteBuffer.allocate(65535)
                }
                if (failure == null) {
                    try {
                        // The loop ends when running becomes false or the coroutine is no longer
                        // active. Both are checked before every read. A read of 0 or less is
                        // skipped and the loop goes on.
                        while (router.running.get() && scope.coroutineContext.isActive) {
                            (buffer as Buffer).clear()
                            val read = input.read(buffer.array())
                            // For example, a read of 84 bytes sets the limit to 84, so
                            // processPacket sees only those bytes of the 65535-byte array.
                            if (read > 0) {
                                (buffer as Buffer).limit(read)
                                // The locals are stored before the suspending call because a
                                // resume comes back in through the label 1 path and reads them
                                // from these fields.
                                argument = scope
                                firstCapture = input
                                secondCapture = buffer
                                state = 1
                                // After processPacket returns without suspending, the loop goes on
                                // to the next read. After a suspension, the resume drops back into
                                // this same loop.
                                if (PacketRouter.processPacket(router, buffer, this) === suspended) {
                                    return suspended
                                }
                            }
                        }
                    } catch (ex: Exception) {
                        failure = ex
                    } catch (t: Throwable) {
                        router.stop()
                        throw t
                    }
                }
                // java.util.concurrent.CancellationException is an Exception, so it also lands
                // here. It is logged only while running is still true, and it is not rethrown.
                if (failure != null) {
                    try {
                        if (router.running.get()) {
                            Log.e("PacketRouter", "Error in packet routing", failure)
                        }
                    } catch (t: Throwable) {
                        router.stop()
                        throw t
                    }
                }
                // Every exit that does not throw ends here, so stop runs after a normal loop end
                // and after a logged failure. Throwables that are not Exceptions call stop before
                // they are rethrown.
                router.stop()
                return outcome
            }
            3 -> {
                val targetValue = argument
                val animation = firstCapture as m.d_2
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    c1.c_2.R(result)
                } else {
                    c1.c_2.R(result)
                    // Returns early without calling the listener when w3.i_2.a returns true for
                    // the target and animation.e.value.
                    if (w3.i_2.a(targetValue, animation.e.value)) {
                        return outcome
                    }
                    val specHolder: t2_2 = secondCapture as b1_2
                    m.f.a_3
                    val value = specHolder.value as m.j_2
                    // The spec is read from the value of secondCapture and cast to m.j_2, then
                    // passed to m.d_2.b with the target. A resume at label 1 skips straight to the
                    // listener.
                    state = 1
                    if (m.d_2.b(animation, targetValue, value, this) === suspended) {
                        return suspended
                    }
                }
                // The listener is read from the value of thirdCapture when it is needed, not when
                // the body is built. A null listener is skipped.
                val listenerHolder: t2_2 = captured as b1_2
                m.f.a_3
                val listener = listenerHolder.value as v3.c_2?
                if (listener != null) {
                    listener.g(animation.c())
                }
                return outcome
            }
            4 -> {
                val label = state
                val scale: w3.q_2
                val scope: CoroutineScope
                // Label 1 resumes after a frame, and label 2 after the wait for a nonzero scale.
                // Both read the scale holder and scope back from firstCapture and argument.
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        scale = firstCapture as w3.q_2
                        scope = argument as CoroutineScope
                        c1.c_2.R(result)
                    } else {
                        scale = firstCapture as w3.q_2
                        scope = argument as CoroutineScope
                        c1.c_2.R(result)
                        // After a frame, a scale of exactly 0.0f makes the body wait on v_2.f with
                        // m.f0_2 over a flow built from m0_2(16, scope). Any other value goes
                        // straight to the next frame.
                        if (scale.d == 0.0f) {
                            val scaleReader = m0_2(16, scope)
                            val scaleSource = r2_2(scaleReader, null)
                            val scaleFlow = androidx.lifecycle.u0_2(scaleSource)
                            val predicate = m.f0_2(2, null)
                            argument = scope
                            firstCapture = scale
                            state = 2
                            if (v_2.f(scaleFlow, predicate, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                } else {
                    c1.c_2.R(result)
                    scope = argument as CoroutineScope
                    // A new holder starts at 1.0f, so the first frame runs without the zero wait.
                    scale = w3.q_2()
                    scale.d = 1.0f
                }
                // Runs one frame after another; waits while the scale is zero.
                while (true) {
                    // A new m.e0_2 is built on every pass, from the two captures, the shared scale
                    // holder and the scope.
                    val frame = m.e0_2(secondCapture as b1_2, captured as g0_2, scale, scope, 0)
                    argument = scope
                    firstCapture = scale
                    state = 1
                    if (h().w(r1_2.d) != null) {
                        throw ClassCastException()
                    }
                    // Each pass suspends here or in the zero-scale wait. The while loop only ends
                    // by a break when a call suspends, so every return hands back
                    // COROUTINE_SUSPENDED.
                    if (d0.d_2.C(h()).v(frame, this) === suspended) {
                        break
                    }
                    if (scale.d == 0.0f) {
                        val scaleReader = m0_2(16, scope)
                        val scaleSource = r2_2(scaleReader, null)
                        val scaleFlow = androidx.lifecycle.u0_2(scaleSource)
                        val predicate = m.f0_2(2, null)
                        argument = scope
                        firstCapture = scale
                        state = 2
                        if (v_2.f(scaleFlow, predicate, this) === suspended) {
                            break
                        }
                    }
                }
                return suspended
            }
            5 -> {
                val node = firstCapture as p.i_2
                val tracker = node.t
                val label = state
                // Stays null on every path except the CancellationException catch.
                var cancellation: CancellationException? = null
                val job: s0_2?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    job = null
                } else {
                    c1.c_2.R(result)
                    // The job is read only on the first run. On resume it is null, because it is
                    // only needed for building the block.
                    job = f4.x_2.h((argument as CoroutineScope).coroutineContext)
                }
                try {
                    if (label != 0) {
                        c1.c_2.R(result)
                    } else {
                        // y is set to true before the block runs. Every exit, whether normal,
                        // cancelled or failed, sets y and w back to false and calls tracker.b.
                        node.y = true
                        val scrollable = node.r
                        val block = x1_2(secondCapture as t1_2, node, captured as p.d_2, job, null, 1)
                        state = 1
                        if (scrollable.e(1, block, this) === suspended) {
                            return suspended
                        }
                    }
                    // On normal completion tracker.e runs first, and the code after the catches
                    // then calls tracker.b(null).
                    tracker.e()
                } catch (ex: CancellationException) {
                    // A cancellation is passed to tracker.b. Any other Throwable passes null,
                    // because cancellation is only set here.
                    cancellation = ex
                    node.y = false
                    tracker.b(cancellation)
                    node.w = false
                    throw ex
                } catch (t: Throwable) {
                    node.y = false
                    tracker.b(cancellation)
                    node.w = false
                    throw t
                }
                node.y = false
                tracker.b(null)
                node.w = false
                return outcome
            }
            6 -> {
                val pointerInput = firstCapture as e1.d0_2
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    c1.c_2.R(result)
                } else {
                    c1.c_2.R(result)
                    val scope = argument as CoroutineScope
                    // The l0_2 built from the pointer input is passed to n1_2 together with the
                    // scope and both other captures. c1.c_2.n then runs it against the same
                    // pointer input.
                    val gestureScope = l0_2(pointerInput)
                    val block = n1_2(scope, secondCapture as v3.f, captured as u.l_2, gestureScope, null)
                    state = 1
                    if (c1.c_2.n(pointerInput, block, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            7 -> {
                val current = secondCapture as AtomicReference<Any?>
                val label = state
                val entry: p0.q_2
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        entry = argument as p0.q_2
                    } else {
                        entry = argument as p0.q_2
                        c1.c_2.R(result)
                    }
                } else {
                    c1.c_2.R(result)
                    val scope = argument as CoroutineScope
                    // The new entry pairs the job read from the scope's context with the result of
                    // calling the transform on the scope. It is published with getAndSet, so at
                    // most one entry is in current at a time.
                    entry = p0.q_2(f4.x_2.h(scope.coroutineContext), ((firstCapture as w3.j_2) as v3.c_2).g(scope))
                    val previous = current.getAndSet(entry) as p0.q_2?
                    // Cancels the previous entry's job and waits for it to finish.
                    if (previous != null) {
                        val previousJob = previous.a
                        // The entry is stored in argument before the suspension, so the label 1
                        // resume can read it back.
                        argument = entry
                        state = 1
                        previousJob.b(null)
                        val joined = previousJob.g(this)
                        if ((if (joined === suspended) joined else outcome) === suspended) {
                            return suspended
                        }
                    }
                }
                val returned: Any? = try {
                    // A label 2 resume returns the block's result as it was passed to resume.
                    // Otherwise the block is called with entry.b, and its return value becomes the
                    // result of this body.
                    if (label == 2) {
                        c1.c_2.R(result)
                        result
                    } else {
                        val block = captured as v3.e_2
                        val value = entry.b
                        argument = entry
                        state = 2
                        val invoked = block.e(value, this)
                        if (invoked === suspended) {
                            return suspended
                        }
                        invoked
                    }
                } catch (t: Throwable) {
                    // Clears the slot only while it still holds this entry. It stops once the
                    // compareAndSet succeeds or another call has already put a newer entry in, so
                    // a newer entry is never removed. The failure is then rethrown.
                    while (!current.compareAndSet(entry, null) && current.get() === entry) {
                    }
                    throw t
                }
                // The same conditional clear as on failure, then the block's result is returned.
                while (!current.compareAndSet(entry, null) && current.get() === entry) {
                }
                return returned
            }
            8 -> {
                val label = state
                val bounds: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    c1.c_2.R(result)
                    // On resume, the result passed in is the bounds that the suspended q1.d_2.a
                    // call produced.
                    bounds = result
                } else {
                    c1.c_2.R(result)
                    val scrollCapture = argument as q1.d_2
                    val session = firstCapture as ScrollCaptureSession
                    val rect = secondCapture as Rect
                    // The Rect edges are copied in order, so Rect(0, 0, 100, 200) becomes
                    // f2.i_2(0, 0, 100, 200).
                    val area = f2.i_2(rect.left, rect.top, rect.right, rect.bottom)
                    state = 1
                    bounds = q1.d_2.a(scrollCapture, session, area, this)
                    if (bounds === suspended) {
                        return suspended
                    }
                }
                // Both paths reach here with a value that is cast to f2.i_2, converted by
                // w0.g0_2.p and handed to the Consumer. Unit is then returned.
                val area = bounds as f2.i_2
                (captured as Consumer<Any?>).accept(w0.g0_2.p(area))
                return outcome
            }
            else -> {
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    c1.c_2.R(result)
                } else {
                    c1.c_2.R(result)
                    val pointerScope = argument as u0_2
                    // The pointer scope and the three captures are passed into x1_2 with selector
                    // 6, and f4.x_2.c runs it.
                    val block = x1_2(
                        pointerScope,
                        firstCapture as v3.c_2,
                        secondCapture as w.c_2,
                        captured as w.p_2,
                        null,
                        6,
                    )
                    state = 1
                    if (f4.x_2.c(block, this) === suspended) {
                        return suspended
                    }
                }
                // The fallback body never returns normally. Once f4.x_2.c finishes, directly or
                // after a resume at label 1, it throws d3.c_2.
                throw d3.c_2()
            }
        }
    }
}
