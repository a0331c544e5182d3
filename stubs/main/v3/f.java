// Stand-in for a Function3-shaped lambda (R8 name v3.f): the card bodies implement d.
package v3;

public interface f {
    Object d(Object a, Object b, Object c);
}
