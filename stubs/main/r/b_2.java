// Stand-in for Arrangement.Horizontal (R8 name r.b_2): wraps the real arrangement.
package r;

public class b_2 {
    public final androidx.compose.foundation.layout.Arrangement.Horizontal real;

    public b_2(androidx.compose.foundation.layout.Arrangement.Horizontal real) {
        this.real = real;
    }
}
