// Stand-in for kotlin's Function2 (R8 name v3.e_2): a real Function2 whose invoke calls e.
package v3;

public interface e_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object e(Object a, Object b);

    default Object invoke(Object a, Object b) {
        return e(a, b);
    }
}
