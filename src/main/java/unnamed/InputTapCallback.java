/*
 * Zero-argument callback for the ask page. Invoking it passes the captured enabled flag, screen
 * state and mutable state to AskPageKt.handleInput with InputTap as the input source, then returns
 * Unit.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskPageKt;
import com.lorleto.prirelia.common.ui.ask.AskScreenState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InputTapCallback implements Function0 {
   public final MutableState scope;
   public final boolean enabled;
   public final AskScreenState askState;

   public InputTapCallback(boolean enabled, AskScreenState askState, MutableState scope) {
      this.enabled = enabled;
      this.askState = askState;
      this.scope = scope;
   }

   @Override
   public final Object invoke() {
      MutableState scope = this.scope;
      // Every invocation reports the same source, InputTap.
      AskInputSource source = AskInputSource.InputTap;
      AskPageKt.handleInput(this.enabled, this.askState, scope, source);
      return Unit.INSTANCE;
   }
}
