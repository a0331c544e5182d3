// Compile-only stand-in for foundation LegacyTextFieldState; no job reaches it.
package text;

public class TextFieldStateHolder {
    public boolean hasFocus() {
        throw new UnsupportedOperationException();
    }
}
