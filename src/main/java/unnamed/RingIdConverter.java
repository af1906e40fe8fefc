package unnamed;

import com.prirelia.ring.internal.FfiRingClient;

public final class RingIdConverter implements SingleParamCallback {
   @Override
   public final Object invoke(Object value) {
      // The value must be a Long. The result of freeResumeDeviceRecording is returned unchanged.
      return FfiRingClient.freeResumeDeviceRecording((Long)value);
   }
}
