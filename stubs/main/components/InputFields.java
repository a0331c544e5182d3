// Stand-in for the app's labeled text field (components.InputFields): the real ComposeHelpers
// LabeledTextField through the Kotlin bridge vpn.CardBridges.labeledTextField.
package components;

public final class InputFields {
    public static void labeledTextField(String label, String value, v3.c_2 onValueChange, String placeholder,
            int keyboardType, androidx.compose.ui.Modifier modifier, d0.p_2 composer, int changed, int defaults) {
        vpn.CardBridges.labeledTextField(label, value, (kotlin.jvm.functions.Function1) onValueChange, placeholder, keyboardType, modifier, defaults,
                composer.real, 0);
        composer.sync();
    }
}
