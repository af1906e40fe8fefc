package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagAction7 implements Function0 {
   public final f4m state;

   public ResetFlagAction7(f4m state) {
      this.state = state;
   }

   @Override
   public final Object invoke() {
      this.state.setValue(Boolean.FALSE);
      return Unit.INSTANCE;
   }
}
