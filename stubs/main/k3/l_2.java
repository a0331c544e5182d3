// Stand-in for kotlin.Unit (R8 name k3.l_2): a is the real Unit.INSTANCE.
package k3;

public final class l_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
