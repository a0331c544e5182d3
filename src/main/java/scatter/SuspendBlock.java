/*
 * Coroutine body that looks up the VPN service's packet router and starts it if one is set. Each
 * invoke makes a fresh copy through create, carrying target and kind, and runs it with Unit.
 */
package scatter;

import app.zaldario.relay.PacketRouter;

import com.zaldario.proxymanvpn.vpn.ZaldarioVpnService;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda body chosen by kind; kind 2 starts the service's packet router.
 */
public final class SuspendBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final Object target;

    public SuspendBlock(Object target, Continuation continuation, int kind) {
        super(2, continuation);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A new instance per call keeps each run's state apart from the template lambda.
        return ((SuspendBlock) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SuspendBlock(this.target, continuation, this.kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // target must be the VPN service, or the cast throws ClassCastException.
        PacketRouter router = ((ZaldarioVpnService) this.target).packetRouter;
        // With no router yet, nothing starts and the body still completes with Unit.
        if (router != null) {
            router.start();
        }
        return Unit.INSTANCE;
    }
}
