// Stand-in for a ComposeUiNode setter (R8 name k1.f): wraps the real Function2.
package k1;

public final class f {
    public final kotlin.jvm.functions.Function2 real;

    public f(kotlin.jvm.functions.Function2 real) {
        this.real = real;
    }
}
