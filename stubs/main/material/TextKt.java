// Compile-only stand-in for material3's Text (R8 shape); only VpnContentLambda's unreached default branch calls it.
package material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class TextKt {
    public static void Text(String text, Modifier modifier, long color, long fontSize, Object fontStyle, long letterSpacing,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style, Composer composer,
            int changed, int defaults) {
        throw new UnsupportedOperationException();
    }
}
