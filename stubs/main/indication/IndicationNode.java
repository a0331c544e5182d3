// Compile-only stand-in for foundation DefaultDebugIndication's node; no job reaches it.
package indication;

public class IndicationNode {
    public boolean pressed;
    public boolean hovered;
    public boolean focused;
}
