package com.prirelia.ring.internal.ble;

import unnamed.Function2;
import unnamed.SingleParamCallback;
import unnamed.ThunkCallback;
import unnamed.UnitValue;

/**
 * Schedules delayed service discovery for a GATT connection. The connection must still be current
 * when scheduling and again, inside the domain, when the delayed discovery is dispatched.
 */
public final class GattServiceDiscoveryRoute<Gatt> {
    private final DelayedServiceDiscovery delayed;
    private final SingleParamCallback<ThunkCallback<Boolean>, Boolean> inDomain;
    private final Function2<Gatt, Integer, Boolean> isCurrent;
    private final SingleParamCallback<ThunkCallback<UnitValue>, UnitValue> dispatch;

    public GattServiceDiscoveryRoute(
        DelayedServiceDiscovery delayed,
        SingleParamCallback<? super ThunkCallback<Boolean>, Boolean> inDomain,
        Function2<? super Gatt, ? super Integer, Boolean> isCurrent,
        SingleParamCallback<? super ThunkCallback<UnitValue>, UnitValue> dispatch
    ) {
        this.delayed = delayed;
        // These casts only widen the wildcard parameters to the exact types stored; they are
        // unchecked.
        this.inDomain = (SingleParamCallback<ThunkCallback<Boolean>, Boolean>) (SingleParamCallback) inDomain;
        this.isCurrent = (Function2<Gatt, Integer, Boolean>) isCurrent;
        this.dispatch = (SingleParamCallback<ThunkCallback<UnitValue>, UnitValue>) (SingleParamCallback) dispatch;
    }

    public void schedule(
        Gatt gatt,
        int linkEpoch,
        long delayMillis,
        SingleParamCallback<? super Gatt, UnitValue> discoverServices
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
                    return UnitValue.INSTANCE;
                });
                return UnitValue.INSTANCE;
            });
            return true;
        });
    }
}
