package value;

import function.Clock;

/**
 * A value descriptor that can also be read as a clock, with get returning the current value.
 */
public interface ValueSource extends ValueDescriptor, Clock {
   Object get();
}
