/*
 * Function1 that passes a RustBuffer.ByValue to FfiRingClient.liftLaohuaModel and returns that
 * call's result unchanged.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.RustBuffer;
import kotlin.jvm.functions.Function1;

public final class LaohuaModelCallback implements Function1 {
   @Override
   public final Object invoke(Object object) {
      Object result = FfiRingClient.liftLaohuaModel((RustBuffer.ByValue)object);
      return result;
   }
}
