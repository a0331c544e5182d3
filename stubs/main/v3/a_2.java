// Stand-in for kotlin's Function0 (R8 name v3.a_2): a real Function0.
package v3;

public interface a_2 extends kotlin.jvm.functions.Function0<Object> {
}
