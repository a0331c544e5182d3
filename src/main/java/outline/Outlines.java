package outline;

/**
 * Shared expressions the compiler moved out of their callers.
 */
public final class Outlines {
    private Outlines() {}

    /** One step of the 31-multiplier hash chain for a boolean: (acc + hash(value)) * mult. */
    public static int mixBoolean(int acc, int mult, boolean value) {
        return (acc + Boolean.hashCode(value)) * mult;
    }

    /** prefix + first + separator + second, e.g. "version=5, method=2". */
    public static String formatByteFields(byte first, byte second, String prefix, String separator) {
        return prefix + first + separator + second;
    }
}
