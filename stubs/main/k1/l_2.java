// Stand-in for a ComposeUiNode factory (R8 name k1.l_2): wraps the real Function0.
package k1;

public final class l_2 {
    public final kotlin.jvm.functions.Function0<?> real;

    public l_2(kotlin.jvm.functions.Function0<?> real) {
        this.real = real;
    }
}
