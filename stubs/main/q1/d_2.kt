// Compile-only stand-in for compose-ui ScrollCapture (R8 name q1.d_2; captureImage is a); no job reaches it.
package q1

import android.view.ScrollCaptureSession
import kotlin.coroutines.Continuation

class d_2 {
    companion object {
        fun a(capture: d_2, session: ScrollCaptureSession, area: f2.i_2, completion: Continuation<Any?>): Any? =
            throw UnsupportedOperationException()
    }
}
