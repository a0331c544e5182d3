// Stand-in for kotlin's coroutine intrinsics (R8 name p3.a_2): the real COROUTINE_SUSPENDED marker.
package p3;

public final class a_2 {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
