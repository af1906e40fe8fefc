package unnamed;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * What the calendar widget reads (the first commit lacks it; written from CalendarEventLoader's and
 * ProvideGlanceLambda's calls): the phone's events and the app's todos, from the application's
 * component (ComponentBase implements it).
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface CalendarDataSource {
    CalendarRepository getQueryRepository();

    TodoDao2 getTodoDao();
}
