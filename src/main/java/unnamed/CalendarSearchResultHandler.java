package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.todo.CalendarEditorActivity;
import com.lorleto.prirelia.common.ui.todo.CalendarSearchActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CalendarSearchResultHandler implements Function2 {
    public final DialogState dialogController;
    public final CalendarSearchActivity activity;

    public CalendarSearchResultHandler(DialogState dialogState, CalendarSearchActivity calendarSearchActivity) {
        this.dialogController = dialogState;
        this.activity = calendarSearchActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TodoItem2 todoItem = (TodoItem2) obj;
        AskDirective askDirective = (AskDirective) obj2;
        int i = CalendarSearchActivity.DEFAULT_VALUE;
        // getClass makes a null item fail with NullPointerException before the dialog is hidden.
        todoItem.getClass();
        this.dialogController.hide();
        NoteEditorState2 editorState = new NoteEditorState2();
        // The 20 is passed to populate unchanged.
        NoteEditorState2.populate(editorState, todoItem, askDirective, 20);
        int i1 = CalendarEditorActivity.NO_ID;
        // The search activity is the Context both for building the intent and for starting it.
        Context context = this.activity;
        context.startActivity(CalendarEditorActivity.IntentBuilder.createIntent(editorState, context));
        return Unit.INSTANCE;
    }
}
