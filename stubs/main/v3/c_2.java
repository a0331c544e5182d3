// Stand-in for kotlin's Function1 (R8 name v3.c_2): a real Function1 whose invoke calls g.
package v3;

public interface c_2 extends kotlin.jvm.functions.Function1<Object, Object> {
    Object g(Object a);

    default Object invoke(Object a) {
        return g(a);
    }
}
