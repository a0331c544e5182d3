/*
 * Creates two l0.a_2 values at class load, each wrapping a singleton content object with a fixed
 * int and false.
 */
package app.vpn.ui;

public abstract class VpnComposables {

    public static final l0.a_2 lambdaStartHint = new l0.a_2(-1236212583, false, VpnStartHintContent.INSTANCE);

    public static final l0.a_2 lambdaVpnRequiredCard = new l0.a_2(551888960, false, VpnRequiredCardContent.INSTANCE);
}
