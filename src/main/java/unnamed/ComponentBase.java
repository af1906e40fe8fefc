package unnamed;

import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The application's component type (the first commit lacks it; written from its callers):
 * what the application, its broadcast receivers and its entry points ask of the component that
 * the application hands out (Hilt's GeneratedComponentManager). AppComponent, the first commit's
 * graph, implements it.
 *
 * Members AppComponent overrides whose types are not in the build yet, and which come back here
 * with them:
 * getAskViewModel, getAskController, getSessionHelper, getSyncManager, findLicense.
 */
public abstract class ComponentBase implements GeneratedComponent, SingletonComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        CalendarDataSource, TodoWidgetEntryPoint, AskEntryPoint {

    /** The builder of an activity's retained component (AppComponent.ComponentFactory). */
    public abstract ActivityRetainedComponentBuilder getFactory();

    /** Hilt's name for getFactory: ActivityRetainedComponentManager asks for it under this one. */
    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return getFactory();
    }

    /** Fills the application's injected fields (its repositories, sign-in, DAO). */
    public abstract void injectMainApplication(com.lorleto.prirelia.MainApplication mainApplication);

    /** Fills the todo reminder's injected fields (its DAO, the scheduler, the ring reminder). */
    public abstract void injectTodoReminderReceiver(com.lorleto.prirelia.common.service.TodoReminderReceiver receiver);

    /** Fills the voice input service's injected field (the recording source). */
    public abstract void injectVoiceInputService(com.lorleto.prirelia.common.ui.voice.VoiceInputService service);

    /** The phone's calendar events (the calendar screens' and widgets' repository). */
    public abstract CalendarRepository getSettings();

    /** The calendar widget's name for the repository of the phone's events (CalendarDataSource). */
    @Override
    public final CalendarRepository getQueryRepository() {
        return getSettings();
    }

    /** The todo DAO of the app's database (the receivers and widgets read it). */
    public abstract TodoDao2 getTodoDao();

    /** The note repository (NoteRepository2). */
    public abstract NoteRepository2 getChatRepository();

    /** The todo widget's names for the note repository, which holds the todos (TodoWidgetEntryPoint). */
    @Override
    public final NoteRepository2 todoRepository() {
        return getChatRepository();
    }

    @Override
    public final NoteRepository2 todoSyncRepository() {
        return getChatRepository();
    }

    private final com.lorleto.prirelia.common.ui.ask.AskHandler askHandler = new com.lorleto.prirelia.common.ui.ask.AskHandler();

    /** The drawer's ask entry, one for the application (AskEntryPoint). */
    @Override
    public final com.lorleto.prirelia.common.ui.ask.AskHandler askHandler() {
        return askHandler;
    }

    /** Hilt's fragment context fix switches: none. */
    public abstract ImmutableSet<Boolean> getEmptyList();
}
