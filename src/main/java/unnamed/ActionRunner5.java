package unnamed;

import com.lorleto.prirelia.common.ui.note.detail.editor.NoteEditorActivity;
import com.lorleto.prirelia.common.ui.todo.TimePickerDismissAction;

public final class ActionRunner5
implements ThunkCallback {
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionRunner5(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                MutableState visible = (MutableState)this.first;
                ThunkCallback onDismiss = (ThunkCallback)this.second;
                int mode = NoteEditorActivity.DEFAULT_MODE;
                visible.setValue(Boolean.FALSE);
                onDismiss.invoke();
                return UnitValue.UNIT;
            }
            case 1: {
                String value = (String)this.first;
                SingleParamCallback callback = (SingleParamCallback)this.second;
                if (value != null) {
                    callback.invoke(value);
                }
                return UnitValue.UNIT;
            }
            default: {
                CoroutineScope3 scope = (CoroutineScope3)this.first;
                DailyPlanLoader loader = (DailyPlanLoader)this.second;
                CoroutineLauncher4.launch(scope, null, null, new TimePickerDismissAction(loader, null), 3);
                return UnitValue.UNIT;
            }
        }
    }
}
