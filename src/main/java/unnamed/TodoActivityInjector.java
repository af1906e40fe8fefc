package unnamed;

import com.lorleto.prirelia.common.ui.todo.CalendarActivity;
import com.lorleto.prirelia.common.ui.todo.CalendarSearchActivity;
import com.lorleto.prirelia.common.ui.todo.TodoActivity;

/**
 * Injection entry points of the todo and calendar screens (Hilt's generated injectors; the first
 * commit lacks them, written from ActivityInjector's injectTodoActivity, injectCalendarActivity and
 * injectCalendarSearchActivity).
 */
public interface TodoActivityInjector {
    void injectTodoActivity(TodoActivity todoActivity);

    void injectCalendarActivity(CalendarActivity activity);

    void injectCalendarSearchActivity(CalendarSearchActivity activity);
}
