// Compile-only stand-in for a job holder (R8 name JobSlot) read by ProxyConnectCoroutine case 3; no job reaches it.
package work;

import java.util.concurrent.atomic.AtomicReference;

public final class JobSlot {
    public final AtomicReference activeJob = new AtomicReference();
}
