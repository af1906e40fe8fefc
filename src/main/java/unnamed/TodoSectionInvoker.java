/*
 * Stores the arguments of a refreshCalendar call so the composition runtime can replay it as a
 * function of a Composer and an integer. It carries two view models, a date picker state, a
 * calendar repository, a selection callback, a progress state, an index and limit pair, and a
 * final no-argument callback.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.todo.TodoViewModel;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TodoSectionInvoker implements Function2 {
    public final NoteViewModel2 noteViewModel;
    public final TodoViewModel todoViewModel;
    public final DatePickerState datePickerState;
    public final CalendarRepository calendarRepository;
    public final Function1 onSelect;
    public final ProgressState progress;
    public final int index;
    public final int limit;
    public final Function0 callback;

    /**
     * The trailing int is dropped. The one-argument callback is stored as onSelect and the
     * no-argument one as callback.
     */
    public TodoSectionInvoker(NoteViewModel2 noteViewModel, TodoViewModel todoViewModel, DatePickerState datePickerState, CalendarRepository calendarRepository, Function1 singleParamCallback, ProgressState progressState, int index, int limit, Function0 thunkCallback, int unused) {
        this.noteViewModel = noteViewModel;
        this.todoViewModel = todoViewModel;
        this.datePickerState = datePickerState;
        this.calendarRepository = calendarRepository;
        this.onSelect = singleParamCallback;
        this.progress = progressState;
        this.index = index;
        this.limit = limit;
        this.callback = thunkCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming integer is only null-checked. The bits passed on always come from a fixed
        // mask through updateChangedFlags.
        int bits = RecomposeScopeImplKt.updateChangedFlags(4097);
        CalendarActivityKt.refreshCalendar(this.noteViewModel, this.todoViewModel, this.datePickerState, this.calendarRepository, this.onSelect, this.progress, this.index, this.limit, this.callback, composer, bits);
        return Unit.INSTANCE;
    }
}
