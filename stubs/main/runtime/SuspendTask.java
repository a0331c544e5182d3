// Compile-only stand-in for a merged suspend lambda (R8 name SuspendTask) launched by ProxyConnectCoroutine case 3; no job reaches it.
package runtime;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import work.JobSlot;

public final class SuspendTask implements Function2<Object, Object, Object> {
    public SuspendTask(Object previous, JobSlot slot, Continuation continuation, int kind) {}

    @Override
    public Object invoke(Object scope, Object continuation) {
        throw new UnsupportedOperationException();
    }
}
