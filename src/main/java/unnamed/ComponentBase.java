package unnamed;

import com.google.common.collect.ImmutableSet;

import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The application's component type (the first commit lacks it; written from its callers):
 * what the application, its broadcast receivers and its entry points ask of the component that
 * the application hands out (Hilt's GeneratedComponentManager). AppComponent, the first commit's
 * graph, implements it.
 *
 * Members AppComponent overrides whose types are not in the build yet, and which come back here
 * with them: injectMainApplication, injectTodoReminderReceiver, getFactory, getTodoDao,
 * getAskViewModel, getAskController, getSessionHelper, getSyncManager, getChatRepository,
 * findLicense.
 */
public abstract class ComponentBase implements GeneratedComponent, SingletonComponent {

    /** The phone's calendar events (the calendar screens' and widgets' repository). */
    public abstract CalendarRepository getSettings();

    /** Hilt's fragment context fix switches: none. */
    public abstract ImmutableSet<Boolean> getEmptyList();
}
