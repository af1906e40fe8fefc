package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.todo.TodoViewModel;

import java.util.Iterator;
import java.util.List;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class CalendarContentBuilder implements Function1 {
    public final List events;
    public final List todos;
    public final List notes;
    public final ActionCallback eventActions;
    public final TodoViewModel todoActions;
    public final CoroutineScope navigator;
    public final Context context;
    public final StateHolder2 theme;
    public final NoteViewModel2 viewModel;
    public final DrawerStateHolder settings;

    public CalendarContentBuilder(List events, List todos, List notes, ActionCallback eventActions, TodoViewModel todoActions, CoroutineScope navigator, Context context, StateHolder2 theme, NoteViewModel2 viewModel, DrawerStateHolder settings) {
        this.events = events;
        this.todos = todos;
        this.notes = notes;
        this.eventActions = eventActions;
        this.todoActions = todoActions;
        this.navigator = navigator;
        this.context = context;
        this.theme = theme;
        this.viewModel = viewModel;
        this.settings = settings;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object receiver) {
        LazyListScope scope = (LazyListScope) receiver;
        // Fails with a NullPointerException right away if the receiver is null, before any row is
        // added.
        scope.getClass();
        List<CalendarEvent> eventList = this.events;
        List noteList = this.notes;
        Iterator it = eventList.iterator();
        while (it.hasNext()) {
            CalendarEvent calendarEvent = (CalendarEvent) it.next();
            // Each event row's key is "event:" joined to its source key, with "calendar_event" as
            // the second argument.
            scope.j("event:".concat(AccountEventHelper.buildSourceKey(calendarEvent)), "calendar_event", new ComposableLambdaImpl(-37091009, true, new SyncStatusContent(noteList, calendarEvent, this.eventActions)));
        }
        // Checked after the loop so an empty event list adds neither rows nor a separator.
        if (!eventList.isEmpty()) {
            LazyListScope.e(scope, null, CalendarListSingletons.eventsSpacer, 3);
        }
        List<TodoRecord> todoList = this.todos;
        TodoViewModel todoViewModel = this.todoActions;
        CoroutineScope coroutineScope3 = this.navigator;
        Context context = this.context;
        StateHolder2 stateHolder2 = this.theme;
        for (TodoRecord todoItem : todoList) {
            LazyListScope.e(scope, todoItem.getId(), new ComposableLambdaImpl(-116080295, true, new TodoItemContent(todoItem, todoViewModel, coroutineScope3, context, stateHolder2)), 2);
        }
        if (!todoList.isEmpty()) {
            LazyListScope.e(scope, null, CalendarListSingletons.todosSpacer, 3);
        }
        NoteViewModel2 noteViewModel2 = this.viewModel;
        DrawerStateHolder drawerStateHolder = this.settings;
        for (NoteRecord noteRecord : (List<NoteRecord>) noteList) {
            LazyListScope.e(scope, noteRecord.getId(), new ComposableLambdaImpl(470771980, true, new LayoutContent(noteViewModel2, noteRecord, drawerStateHolder, context, coroutineScope3)), 2);
        }
        if (!eventList.isEmpty() || !todoList.isEmpty() || !noteList.isEmpty()) {
            LazyListScope.e(scope, "calendar_bottom_inset", CalendarListSingletons.bottomInset, 2);
        }
        return Unit.INSTANCE;
    }
}
