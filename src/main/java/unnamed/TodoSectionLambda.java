package unnamed;

import com.lorleto.prirelia.common.ui.todo.TodoActionSheetKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TodoSectionLambda implements Function2 {

   public final DailyPlanLoader state;

   public TodoSectionLambda(DailyPlanLoader state, int i) {
      this.state = state;
   }

   @Override
   public Object invoke(Object p0, Object p1) {
      Composer composer = (Composer) p0;
      ((Integer) p1).getClass();
      int changed2 = RecomposeScopeImplKt.updateChangedFlags(9);
      TodoActionSheetKt.TodoSheetHost(state, composer, changed2);
      return Unit.INSTANCE;
   }
}
