// Stand-in for kotlin's Function0 (renamed function.Clock): the real interface.
package function;

public interface Clock extends kotlin.jvm.functions.Function0<Object> {
}
