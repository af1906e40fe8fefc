/*
 * Function adapter that casts its argument to Unit and returns what
 * FfiPlatformRadioImpl.finishStartConnect gives back for it.
 */
package unnamed;

import com.prirelia.ring.internal.FfiPlatformRadioImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

//* Platform radio invoker #2. */
public final class PlatformRadioInvoker2 implements Function1 {
        @Override
        public final Object invoke(final Object raw) {
      final Unit result = (Unit) raw;
      final Object finish = FfiPlatformRadioImpl.finishStartConnect(result);
      return finish;
    }
}
