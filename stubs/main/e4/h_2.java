// Compile-only stand-in for kotlin StringsKt (R8 name e4.h_2: indexOf, regionMatches); no job reaches it.
package e4;

public final class h_2 {
    public static int N(CharSequence text, String other, int startIndex, int mask) {
        throw new UnsupportedOperationException();
    }

    public static boolean P(int thisOffset, int length, String other, String text) {
        throw new UnsupportedOperationException();
    }

    public static boolean Q(String other, CharSequence text, int thisOffset, int length) {
        throw new UnsupportedOperationException();
    }
}
