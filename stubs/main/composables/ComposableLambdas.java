// Stand-in for Compose's rememberComposableLambda (R8 name): delegates to the real ComposableLambdaKt.
package composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableLambdas {
    // Typed by the caller: the one ComposableLambda is handed on as a Function2 or a Function3
    @SuppressWarnings("unchecked")
    public static <T> T rememberComposableLambda(int key, Object block, Composer composer) {
        return (T) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }
}
