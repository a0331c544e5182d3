// Compile-only stand-in for foundation CoreTextField's startInputSession / endInputSession; no job reaches it.
package text;

public final class TextInputSessions {
    public static void start(androidx.compose.ui.text.input.TextInputService service, TextFieldStateHolder state, Object value, androidx.compose.ui.text.input.ImeOptions imeOptions, Object offsetMapping) {
        throw new UnsupportedOperationException();
    }

    public static void end(TextFieldStateHolder state) {
        throw new UnsupportedOperationException();
    }
}
