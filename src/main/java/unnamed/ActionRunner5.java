package unnamed;

import com.lorleto.prirelia.common.ui.note.detail.editor.NoteEditorActivity;
import com.lorleto.prirelia.common.ui.todo.TimePickerDismissAction;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ActionRunner5
implements Function0 {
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
                Function0 onDismiss = (Function0)this.second;
                int mode = NoteEditorActivity.DEFAULT_MODE;
                visible.setValue(Boolean.FALSE);
                onDismiss.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                String value = (String)this.first;
                Function1 callback = (Function1)this.second;
                if (value != null) {
                    callback.invoke(value);
                }
                return Unit.INSTANCE;
            }
            default: {
                CoroutineScope scope = (CoroutineScope)this.first;
                DailyPlanLoader loader = (DailyPlanLoader)this.second;
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TimePickerDismissAction(loader, null));
                return Unit.INSTANCE;
            }
        }
    }
}
