package unnamed;

import com.lorleto.prirelia.common.ui.todo.TodoActivity;

/**
 * Single injection entry point for TodoActivity instances (Hilt's generated injector of the todo
 * screen; the first commit lacks it, written from ActivityInjector's injectTodoActivity).
 */
public interface TodoActivityInjector {
    void injectTodoActivity(TodoActivity todoActivity);
}
