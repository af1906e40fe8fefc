package com.prirelia.ring.internal.ble;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Whether a freshly-connected, service-discovered link is usable. A link without its primary service
 * and characteristics is reported through the not-ready callback.
 */
public final class ConnectedLinkSetup {

    private ConnectedLinkSetup() {}

    /**
     * @param isConnected    Whether the GATT link is live; always evaluated first.
     * @param primaryReady   Whether the primary service + the write/notify characteristics all resolved.
     * @param onUnusable     The not-ready error surface, invoked only when [primaryReady] is false.
     * @return the result of [isConnected].
     */
    public boolean run(
        Function0<Boolean> isConnected,
        Function0<Boolean> primaryReady,
        Function0<Unit> onUnusable
    ) {
        // Connection state is read before readiness, and that value is returned even when the link
        // is reported unusable.
        boolean connected = isConnected.invoke().booleanValue();
        // onUnusable depends only on readiness, so it fires whether or not the link is connected.
        if (!primaryReady.invoke().booleanValue()) onUnusable.invoke();
        return connected;
    }

    public static final ConnectedLinkSetup INSTANCE = new ConnectedLinkSetup();
}
