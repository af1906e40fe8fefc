package unnamed;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * What the todo widget's check reads and stores through (the first commit lacks it; written from
 * SetTodoWidgetCompletedAction's calls): the app's note repository, which holds the todos, from
 * the application's component (ComponentBase implements it).
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface TodoWidgetEntryPoint {
    NoteRepository2 todoRepository();

    NoteRepository2 todoSyncRepository();
}
