package unnamed;

public final class ScanDeviceKeyProvider implements bbh {
    @Override
    public final Object invoke(Object p) {
        // Ignores its argument and always returns the same constant key.
        return "ring_scan_device";
    }
}
