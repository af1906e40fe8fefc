/*
 * Zero-argument callback that passes the editor activity's launching intent to its view model's
 * load method, then returns Unit.
 */
package unnamed;

import android.content.Intent;

import com.lorleto.prirelia.common.ui.todo.CalendarEditorActivity;
import com.lorleto.prirelia.common.ui.todo.EditorViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CalendarIntentHandler implements Function0 {
    public final CalendarEditorActivity activity;

    public CalendarIntentHandler(CalendarEditorActivity calendarEditorActivity) {
        this.activity = calendarEditorActivity;
    }

    @Override // unnamed.ThunkCallback
    public final Object invoke() {
        int i = CalendarEditorActivity.NO_ID;
        CalendarEditorActivity calendarEditorActivity = this.activity;
        // The view model and intent are read from the activity on every call, not cached.
        EditorViewModel editorViewModel = calendarEditorActivity.getEditorViewModel();
        Intent intent = calendarEditorActivity.getIntent();
        // getClass() throws NullPointerException for a null intent, so load never receives null.
        intent.getClass();
        editorViewModel.load(intent);
        return Unit.INSTANCE;
    }
}
