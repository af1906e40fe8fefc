package unnamed;

import com.lorleto.prirelia.common.ui.todo.TodoViewModel;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class StatefulRenderer implements Function4 {
   public final NoteViewModel2 state;
   public final TodoViewModel modifier;
   public final DateSelection viewModel;
   public final int selectedIndex;
   public final int flagBits;

   public StatefulRenderer(NoteViewModel2 state, TodoViewModel modifier, DateSelection viewModel, int selectedIndex, int flagBits) {
      this.state = state;
      this.modifier = modifier;
      this.viewModel = viewModel;
      this.selectedIndex = selectedIndex;
      this.flagBits = flagBits;
   }

   @Override
   public Object invoke(Object scopeArg, Object pageArg, Object composerArg, Object changedArg) {
      RequestContext requestContext = (RequestContext) scopeArg;
      int index = (Integer) pageArg;
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).getClass();
      requestContext.getClass();
      switch (((TodoPageType) TodoPageType.ALL.get(index)).ordinal()) {
         case 0:
            // Each branch pairs beginGroup with finishGroup, using its own key.
            composer.startReplaceGroup(1360742046);
            CalendarActivityKt.CalendarPane(state, modifier, viewModel, selectedIndex, composer, 0);
            composer.endReplaceGroup();
            break;
         case 1:
            composer.startReplaceGroup(1361118231);
            CalendarActivityKt.TodoPane(modifier, flagBits, composer, 0);
            composer.endReplaceGroup();
            break;
         default:
            throw Errors2.invalidBranch(-648843274, composer);
      }

      return Unit.INSTANCE;
   }
}
