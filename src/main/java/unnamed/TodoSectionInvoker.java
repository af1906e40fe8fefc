package unnamed;

import com.lorleto.prirelia.common.ui.todo.TodoViewModel;

public final class TodoSectionInvoker implements Function2 {
    public final NoteViewModel2 noteViewModel;
    public final TodoViewModel todoViewModel;
    public final DatePickerState datePickerState;
    public final CalendarRepository calendarRepository;
    public final SingleParamCallback onSelect;
    public final ProgressState progress;
    public final int index;
    public final int limit;
    public final ThunkCallback callback;

    public TodoSectionInvoker(NoteViewModel2 noteViewModel, TodoViewModel todoViewModel, DatePickerState datePickerState, CalendarRepository calendarRepository, SingleParamCallback singleParamCallback, ProgressState progressState, int index, int limit, ThunkCallback thunkCallback, int unused) {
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
        int bits = Bits.bits(4097);
        CalendarActivityKt.refreshCalendar(this.noteViewModel, this.todoViewModel, this.datePickerState, this.calendarRepository, this.onSelect, this.progress, this.index, this.limit, this.callback, composer, bits);
        return UnitValue.UNIT;
    }
}
