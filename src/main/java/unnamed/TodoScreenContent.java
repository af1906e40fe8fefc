package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.todo.TodoActionSheetKt;
import com.lorleto.prirelia.common.ui.todo.TodoViewModel;

public final class TodoScreenContent implements pbh {
   public final TodoViewModel viewModel;
   public final Context context;

   public TodoScreenContent(TodoViewModel viewModel, Context context) {
      this.viewModel = viewModel;
      this.context = context;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      this.invoke((pzc)composer, ((Integer)changed).intValue());
      return UnitValue.UNIT;
   }

   public final void invoke(pzc composer, int changed) {
      if (composer.m(changed & 1, (changed & 3) != 2)) {
         TodoViewModel viewModel = this.viewModel;
         NoteEditorState2 syncTracker = viewModel.syncTracker;
         boolean viewModelChanged = composer.q(viewModel);
         Context context = this.context;
         boolean contextChanged = composer.q(context);
         Object remembered = composer.p();
         pzc.a.a empty = pzc.a.a;
         if (viewModelChanged | contextChanged || remembered == empty) {
            remembered = new TodoContextAction(viewModel, context);
            composer.G(remembered);
         }

         SingleParamCallback onEdit = (SingleParamCallback)remembered;
         TodoActionSheetKt.TodoEditorContent(viewModel, syncTracker, onEdit, composer, 64);
         TodoDetailActions.TodoDetailActionSheet(viewModel, composer, 0);
         PositionPopupKt.PositionPopup(viewModel.fetchingState, composer, 8);
         boolean loading = ((Boolean)viewModel.isLoading.getValue()).booleanValue();
         boolean toggleChanged = composer.q(viewModel);
         Object rememberedToggle = composer.p();
         if (toggleChanged || rememberedToggle == empty) {
            rememberedToggle = new TodoViewModelAction(viewModel, 0);
            composer.G(rememberedToggle);
         }

         TodoActionSheetKt.TodoStatusButton(loading, (ThunkCallback)rememberedToggle, composer, 0);
         TodoActionSheetKt.TodoSheetHost(viewModel.syncingState, composer, 8);
      } else {
         composer.f();
      }

   }
}
