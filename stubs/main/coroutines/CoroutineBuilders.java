// Adapter for kotlinx's coroutine builders (R8-renamed helpers): createScope = CoroutineScope(ctx), launch, cancel.
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import scope.DefaultScope;

import java.util.concurrent.CancellationException;

public final class CoroutineBuilders {
    private CoroutineBuilders() {}

    /** As kotlinx CoroutineScope(context): adds a Job when the context has none. */
    public static DefaultScope createScope(CoroutineContext context) {
        return new DefaultScope(context.get(Job.Key) != null ? context : context.plus(JobKt.Job(null)));
    }

    /** launch(scope, context, start, block); mask bit 1 = default context, bit 2 = default start. */
    @SuppressWarnings("unchecked")
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return BuildersKt.launch(scope, context != null ? context : EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    public static void cancel(CoroutineScope scope, CancellationException cause) {
        CoroutineScopeKt.cancel(scope, cause);
    }
}
