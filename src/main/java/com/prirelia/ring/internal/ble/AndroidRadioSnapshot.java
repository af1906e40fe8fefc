package com.prirelia.ring.internal.ble;

import com.prirelia.ring.internal.FfiRadioAuthorization;
import com.prirelia.ring.internal.FfiRadioPower;
import com.prirelia.ring.internal.FfiRadioSnapshot;

import java.util.List;

/*
 * Assembles the radio snapshot from the Android radio facts: whether the feature is supported and
 * whether the adapter is enabled. Authorization is always reported as granted here.
 */
public final class AndroidRadioSnapshot {

    private AndroidRadioSnapshot() {}

    public FfiRadioSnapshot of(
        boolean featureSupported,
        boolean adapterEnabled,
        List<String> disabledReasons
    ) {
        // An unsupported feature wins: adapterEnabled is ignored and the power reads UNAVAILABLE.
        FfiRadioPower power = !featureSupported ? FfiRadioPower.UNAVAILABLE
            : !adapterEnabled ? FfiRadioPower.POWERED_OFF
            : FfiRadioPower.POWERED_ON;
        // Authorization is GRANTED whatever the inputs. disabledReasons goes straight into the
        // snapshot.
        return new FfiRadioSnapshot(
            power,
            FfiRadioAuthorization.GRANTED,
            disabledReasons
        );
    }

    public static final AndroidRadioSnapshot INSTANCE = new AndroidRadioSnapshot();
}
