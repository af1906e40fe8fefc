/*
 * Zero-argument action that passes SignInProvider.Microsoft to the stored callback and returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MicrosoftSignInAction implements Function0 {
   public final Function1 callback;

   public MicrosoftSignInAction(Function1 callback) {
      this.callback = callback;
   }

   @Override
   public final Object invoke() {
      this.callback.invoke(SignInProvider.Microsoft);
      return Unit.INSTANCE;
   }
}
