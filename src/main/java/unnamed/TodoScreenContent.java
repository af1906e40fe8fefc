package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.todo.TodoActionSheetKt;
import com.lorleto.prirelia.common.ui.todo.TodoViewModel;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TodoScreenContent implements Function2 {
   public final TodoViewModel viewModel;
   public final Context context;

   public TodoScreenContent(TodoViewModel viewModel, Context context) {
      this.viewModel = viewModel;
      this.context = context;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      this.invoke((Composer)composer, ((Integer)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int changed) {
      // The body is skipped only when the low two bits of the mask read exactly 2 and the composer
      // allows skipping.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         TodoViewModel viewModel = this.viewModel;
         NoteEditorState2 syncTracker = viewModel.syncTracker;
         boolean viewModelChanged = composer.changedInstance(viewModel);
         Context context = this.context;
         boolean contextChanged = composer.changedInstance(context);
         Object remembered = composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         // The edit action is rebuilt when the view model or context instance changes, or on first
         // composition while the slot is still empty.
         if (viewModelChanged | contextChanged || remembered == empty) {
            remembered = new TodoContextAction(viewModel, context);
            composer.updateRememberedValue(remembered);
         }

         Function1 onEdit = (Function1)remembered;
         TodoActionSheetKt.TodoEditorContent(viewModel, syncTracker, onEdit, composer, 64);
         TodoDetailActions.TodoDetailActionSheet(viewModel, composer, 0);
         PositionPopupKt.PositionPopup(viewModel.fetchingState, composer, 8);
         boolean loading = ((Boolean)viewModel.isLoading.getValue()).booleanValue();
         // The toggle action depends only on the view model, so a context change alone keeps the
         // old one.
         boolean toggleChanged = composer.changedInstance(viewModel);
         Object rememberedToggle = composer.rememberedValue();
         if (toggleChanged || rememberedToggle == empty) {
            rememberedToggle = new TodoViewModelAction(viewModel, 0);
            composer.updateRememberedValue(rememberedToggle);
         }

         TodoActionSheetKt.TodoStatusButton(loading, (Function0)rememberedToggle, composer, 0);
         // The sheet host is composed last, after the button and popup, and is fed the view
         // model's syncing state.
         TodoActionSheetKt.TodoSheetHost(viewModel.syncingState, composer, 8);
      } else {
         composer.skipToGroupEnd();
      }

   }
}
