package hashing;

/**
 * One step of the 31-multiplier hash chain: (acc + hash(value)) * mult.
 */
public final class HashSteps {
    private HashSteps() {}

    public static int mixInt(int value, int acc, int mult) {
        return (acc + Integer.hashCode(value)) * mult;
    }
}
