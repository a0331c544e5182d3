// Compile-only stand-in for foundation CoreTextField's value holder; no job reaches it.
package selection;

public class SelectionController {
    public Object offsetMapping;

    public Object currentValue() {
        throw new UnsupportedOperationException();
    }
}
