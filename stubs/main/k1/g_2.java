// Stand-in for ComposeUiNode.Companion's factory and setters (R8 name k1.g_2), wrapping the real ones.
package k1;

import androidx.compose.ui.node.ComposeUiNode;

public final class g_2 {
    public static final l_2 b = new l_2(ComposeUiNode.Companion.getConstructor());
    public static final f e = new f(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final f d = new f(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final f f_2 = new f(ComposeUiNode.Companion.getSetCompositeKeyHash());
    public static final f c = new f(ComposeUiNode.Companion.getSetModifier());
}
