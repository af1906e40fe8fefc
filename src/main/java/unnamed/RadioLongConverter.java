package unnamed;

import com.prirelia.ring.internal.FfiPlatformRadioImpl;

public final class RadioLongConverter implements SingleParamCallback {
   @Override
   public final Object invoke(Object handle) {
      return FfiPlatformRadioImpl.freeStartScan((Long)handle);
   }
}
