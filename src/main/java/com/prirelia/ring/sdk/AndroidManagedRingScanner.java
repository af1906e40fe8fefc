package com.prirelia.ring.sdk;

import android.content.Context;

import com.prirelia.ring.internal.FfiRingScanner;
import com.prirelia.ring.internal.FfiScanDevice;
import com.prirelia.ring.internal.FfiScanListener;
import com.prirelia.ring.internal.ble.AndroidBleRadio;

import java.util.List;

import unnamed.UnsignedInt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

/**
 * Scanner over an AndroidBleRadio built from the given context. Whether customerIds is null
 * decides which FFI scan call every scan uses.
 */
public final class AndroidManagedRingScanner implements ManagedRingScanner {
    public final FfiRingScanner scanner;
    public final List<UnsignedInt> customerIds;

    public AndroidManagedRingScanner(Context context, List<UnsignedInt> customerIds) {
        this.customerIds = customerIds;
        this.scanner = new FfiRingScanner(new AndroidBleRadio(context));
    }

    @Override
    public final Object scan(Function1<? super ScanDevice, Unit> onDevice, Function1<? super String, Unit> onScanFailed, Continuation<? super Unit> completion) {
        try {
            final List<UnsignedInt> result = this.customerIds;
            // Null means an unfiltered scan. Any non-null list goes to scanWithCustomerIds, even
            // an empty one.
            if (result == null) {
                Object outcome = this.scanner.scan(new FfiScanListener() {
                    public void onDevice(FfiScanDevice device) {
                        ScanDevice scanDevice = new ScanDevice(device.getId(), device.getName(), device.getRssi(), device.getManufacturerData(), device.getBindingIndicatorBit(), device.getCommunicationProtocolVersion(), device.getChargingIndicator(), device.getStepAccumulation(), device.isRing(), device.isCharger(), device.getCustomerId_0hXNFcg(), null);
                        onDevice.invoke(scanDevice);
                    }

                    // The FFI customerId is dropped here. onScanFailed receives only the reason
                    // text.
                    public void onScanFailed_4PLdz1A(long customerId, String reason) {
                        onScanFailed.invoke(reason);
                    }
                }, completion);
                // The suspended marker must be returned unchanged so the caller waits on
                // completion. Any other result means the scan finished at once.
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                return Unit.INSTANCE;
            } else {
                Object outcome = this.scanner.scanWithCustomerIds(new FfiScanListener() {
                    public void onDevice(FfiScanDevice device) {
                        ScanDevice scanDevice = new ScanDevice(device.getId(), device.getName(), device.getRssi(), device.getManufacturerData(), device.getBindingIndicatorBit(), device.getCommunicationProtocolVersion(), device.getChargingIndicator(), device.getStepAccumulation(), device.isRing(), device.isCharger(), device.getCustomerId_0hXNFcg(), null);
                        onDevice.invoke(scanDevice);
                    }

                    public void onScanFailed_4PLdz1A(long customerId, String reason) {
                        onScanFailed.invoke(reason);
                    }
                }, result, completion);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Scanner exceptions propagate as thrown, checked ones included, without being
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object stopScan(Continuation<? super Unit> completion) {
        try {
            // Same pass-through of the suspended marker as in scan.
            Object outcome = this.scanner.stopScan(completion);
            if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return outcome;
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a possibly checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
