package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class TodoInvoker implements Function1 {
   public final CoroutineScope scope;
   public final NoteEditorState2 editorState;
   public final Context context;
   public final Function2 primaryHandler;
   public final Function2 secondaryHandler;
   public final Function2 tertiaryHandler;

   /**
    * All six captured values are passed unchanged to each refresh call, so one instance always
    * refreshes with the same scope and handlers.
    */
   public TodoInvoker(CoroutineScope scope, NoteEditorState2 editorState, Context context, Function2 primaryHandler, Function2 secondaryHandler, Function2 tertiaryHandler) {
      this.scope = scope;
      this.editorState = editorState;
      this.context = context;
      this.primaryHandler = primaryHandler;
      this.secondaryHandler = secondaryHandler;
      this.tertiaryHandler = tertiaryHandler;
   }

   @Override
   public final Object invoke(Object state) {
      ((DeviceState)state).getClass();
      com.lorleto.prirelia.common.ui.todo.TodoActionSheetKt.refreshTodoItems(this.scope, this.editorState, this.context, this.primaryHandler, this.secondaryHandler, this.tertiaryHandler);
      return Unit.INSTANCE;
   }
}
