// Stand-in for Compose's Shape (R8 name w0.j0_2): wraps the real androidx.compose.ui.graphics.Shape.
package w0;

public final class j0_2 {
    public final androidx.compose.ui.graphics.Shape real;

    public j0_2(androidx.compose.ui.graphics.Shape real) {
        this.real = real;
    }
}
