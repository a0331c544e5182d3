// Stand-in for SpacerKt (R8 name r.c_2): a = the real Spacer(modifier).
package r;

public final class c_2 {
    public static void a(d0.p_2 composer, p0.o_2 modifier) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(modifier.real, composer.real, 0);
        composer.sync();
    }
}
