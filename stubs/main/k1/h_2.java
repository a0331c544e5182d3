// Stand-in for ComposeUiNode (R8 name k1.h_2): c is the real ComposeUiNode.Companion.
package k1;

public final class h_2 {
    public static final androidx.compose.ui.node.ComposeUiNode.Companion c = androidx.compose.ui.node.ComposeUiNode.Companion;
}
