// Adapter for kotlin.ResultKt.throwOnFailure (R8-renamed): rethrows a failed Result.
package results;

import kotlin.ResultKt;

public final class ResultChecks {
    private ResultChecks() {}

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
