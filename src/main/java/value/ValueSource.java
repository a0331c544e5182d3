package value;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

/**
 * A value descriptor that can also be invoked as a function, with get returning the current value.
 */
public interface ValueSource extends KProperty<Object>, Function0<Object> {
   Object get();
}
