package com.prirelia.ring.internal.ble;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Schedules delayed service discovery for a GATT connection. The connection must still be current
 * when scheduling and again, inside the domain, when the delayed discovery is dispatched.
 */
public final class GattServiceDiscoveryRoute<Gatt> {
    private final DelayedServiceDiscovery delayed;
    private final Function1<Function0<Boolean>, Boolean> inDomain;
    private final Function2<Gatt, Integer, Boolean> isCurrent;
    private final Function1<Function0<Unit>, Unit> dispatch;

    public GattServiceDiscoveryRoute(
        DelayedServiceDiscovery delayed,
        Function1<? super Function0<Boolean>, Boolean> inDomain,
        Function2<? super Gatt, ? super Integer, Boolean> isCurrent,
        Function1<? super Function0<Unit>, Unit> dispatch
    ) {
        this.delayed = delayed;
        // These casts only widen the wildcard parameters to the exact types stored; they are
        // unchecked.
        this.inDomain = (Function1<Function0<Boolean>, Boolean>) (Function1) inDomain;
        this.isCurrent = (Function2<Gatt, Integer, Boolean>) isCurrent;
        this.dispatch = (Function1<Function0<Unit>, Unit>) (Function1) dispatch;
    }

    public void schedule(
        Gatt gatt,
        int linkEpoch,
        long delayMillis,
        Function1<? super Gatt, Unit> discoverServices
    ) {
        inDomain.invoke(() -> {
            // A link already stale at schedule time schedules nothing and leaves any pending
            // discovery in place.
            if (!isCurrent.invoke(gatt, linkEpoch)) return false;
            // Goes through DelayedServiceDiscovery, so this replaces and cancels any discovery
            // still pending.
            delayed.schedule(delayMillis, () -> {
                dispatch.invoke(() -> {
                    // The link may be replaced during the delay, so currency is checked again in
                    // the domain. Discovery then runs in the dispatch context, only if that check
                    // passes.
                    if (inDomain.invoke(() -> isCurrent.invoke(gatt, linkEpoch))) {
                        discoverServices.invoke(gatt);
                    }
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            });
            return true;
        });
    }
}
