package unnamed;

import com.prirelia.ring.sdk.ScanDevice;

@DebugMetadata(
   c = "com.lorleto.prirelia.common.ui.settings.devices.SettingsRingIntroViewModel",
   f = "SettingsRingIntroViewModel.kt",
   l = {465, 471},
   m = "requestDeviceConnection",
   v = 1
)
public final class RequestDeviceConnectionContinuation extends Continuation2 {
   public ScanDevice device;
   public SingleParamCallback callback;
   public String name;
   public CapturedRef.Holder ref;
   public Object result;
   public int label;
   public final SettingsRingIntroViewModel owner;

   public RequestDeviceConnectionContinuation(SettingsRingIntroViewModel owner, Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.requestDeviceConnection(null, null, this);
   }
}
