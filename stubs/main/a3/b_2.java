// Stand-in for R8 outlines (R8 name a3.b_2): h = Updater.set of the composite key hash, b = a hashCode step.
package a3;

public final class b_2 {
    public static void h(int hash, d0.p_2 composer, int value, k1.f setter) {
        composer.real.updateRememberedValue(Integer.valueOf(hash));
        composer.real.apply(Integer.valueOf(value), setter.real);
        composer.sync();
    }

    public static int b(int acc, int mult, boolean v) {
        return (acc + Boolean.hashCode(v)) * mult;
    }
}
