/*
 * Suspension state for SettingsRingIntroViewModel.requestDeviceConnection. Its fields keep the
 * device, callback, name and captured reference across suspension points, and invokeSuspend
 * resumes the method with this object.
 */
package unnamed;

import com.prirelia.ring.sdk.ScanDevice;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;

@DebugMetadata(
   c = "com.lorleto.prirelia.common.ui.settings.devices.SettingsRingIntroViewModel",
   f = "SettingsRingIntroViewModel.kt",
   l = {465, 471},
   m = "requestDeviceConnection",
   v = 1
)
public final class RequestDeviceConnectionContinuation extends ContinuationImpl {
   public ScanDevice device;
   public Function1 callback;
   public String name;
   public CapturedRef.Holder ref;
   public Object result;
   public int label;
   public final SettingsRingIntroViewModel owner;

   public RequestDeviceConnectionContinuation(SettingsRingIntroViewModel owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks a resumption, so the method reuses this continuation instead of
      // making a new one; the resume point lives in the lower bits.
      this.label |= Integer.MIN_VALUE;
      // When resuming, the method reads its inputs back from the saved fields, which is why nulls
      // are passed here.
      return this.owner.requestDeviceConnection(null, null, this);
   }
}
