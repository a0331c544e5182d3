/*
 * Wraps a Function0 so it can be called through v3.a_2. invoke runs the wrapped action once and
 * returns Unit for every value of kind, because all three switch branches make the same call.
 */
package app.vpn.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionInvoker implements v3.a_2 {

    public final int kind;

    public final Function0 action;

    public ActionInvoker(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Function0 action = this.action;
        switch (kind) {
            case 0:
                action.invoke();
                break;
            case 1:
                action.invoke();
                break;
            default:
                action.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
