package unnamed;

import com.prirelia.ring.internal.FfiPlatformRadioImpl;

//* Platform radio invoker #2. */
public final class PlatformRadioInvoker2 implements bbh {
        @Override
        public final Object invoke(final Object raw) {
      // The argument must be a jvx; the result is returned unchanged.
      final jvx result = (jvx) raw;
      final Object finish = FfiPlatformRadioImpl.finishStartConnect(result);
      return finish;
    }
}
