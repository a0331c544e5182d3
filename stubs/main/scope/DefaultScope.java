// Adapter for kotlinx's internal ContextScope (R8 name DefaultScope): a CoroutineScope over a context.
package scope;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class DefaultScope implements CoroutineScope {
    public final CoroutineContext context;

    public DefaultScope(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}
