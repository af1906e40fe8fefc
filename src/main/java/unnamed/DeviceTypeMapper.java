/*
 * Maps a recorder to a device type by its runtime class: RingRecorder gives RING, CardRecorder
 * gives CARD, and anything else gives PHONE.
 */
package unnamed;

public final class DeviceTypeMapper {
    public static DeviceType toDeviceType(AudioCaptureBase audioCaptureBase) {
        audioCaptureBase.getClass();
        return audioCaptureBase instanceof RingRecorder
                ? DeviceType.RING
                : (audioCaptureBase instanceof CardRecorder
                ? DeviceType.CARD
                : DeviceType.PHONE);
    }
}
