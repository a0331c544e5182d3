// Stand-in for kotlin's Lambda base class (R8 name w3.j_2): the real kotlin.jvm.internal.Lambda.
package w3;

public abstract class j_2 extends kotlin.jvm.internal.Lambda<Object> {
    public j_2(int arity) {
        super(arity);
    }
}
