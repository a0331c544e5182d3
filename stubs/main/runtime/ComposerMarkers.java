// Stand-in for Compose's Composer.Empty marker (R8-inlined): the real Composer.Companion.getEmpty() object.
package runtime;

import androidx.compose.runtime.Composer;

public final class ComposerMarkers {
    public static final Object EMPTY = Composer.Companion.getEmpty();
}
