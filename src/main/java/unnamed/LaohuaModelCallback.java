package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.RustBuffer;

public final class LaohuaModelCallback implements SingleParamCallback {
   @Override
   public final Object invoke(Object object) {
      // The argument must be a RustBuffer.ByValue. It is handed on unchanged.
      Object result = FfiRingClient.liftLaohuaModel((RustBuffer.ByValue)object);
      return result;
   }
}
