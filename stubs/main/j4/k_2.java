// Compile-only stand-in for kotlinx ChannelFlowTransformLatest (R8 name j4.k_2); no job reaches it.
package j4;

public class k_2 {
    public k_2(Object transform, Object flow, kotlin.coroutines.CoroutineContext context, int capacity, int onBufferOverflow) {
    }

    public i4.e_2 i(kotlin.coroutines.CoroutineContext context, int capacity, int onBufferOverflow) {
        throw new UnsupportedOperationException();
    }
}
