// Stand-in for kotlin's Intrinsics (R8 name w3.i_2): delegates to kotlin.jvm.internal.Intrinsics.
package w3;

import kotlin.jvm.internal.Intrinsics;

public final class i_2 {
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void e(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
