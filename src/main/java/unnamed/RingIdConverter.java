package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import kotlin.jvm.functions.Function1;

/**
 * Function that passes a Long id to the native ring client and returns what that call gives back.
 */
public final class RingIdConverter implements Function1 {
   @Override
   public final Object invoke(Object value) {
      // A null or non-Long argument fails on the cast or unboxing before the native call is made.
      return FfiRingClient.freeResumeDeviceRecording((Long)value);
   }
}
