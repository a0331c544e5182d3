// Compile-only stand-in for foundation CoreTextField's startInputSession / endInputSession; no job reaches it.
package text;

public final class TextInputSessions {
    public static void start(input.InputService service, TextFieldStateHolder state, Object value, input.ImeConfig imeOptions, Object offsetMapping) {
        throw new UnsupportedOperationException();
    }

    public static void end(TextFieldStateHolder state) {
        throw new UnsupportedOperationException();
    }
}
