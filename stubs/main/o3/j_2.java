// Stand-in for kotlin's EmptyCoroutineContext (R8 name o3.j_2): the real instance.
package o3;

public final class j_2 {
    public static final kotlin.coroutines.CoroutineContext d = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
}
