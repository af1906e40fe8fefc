/*
 * Builds the home overview inside a lazy-column receiver by passing keyed content lambdas to w8k.e
 * in a fixed order. First comes the header, then the schedule section once the state holds a
 * Loaded value. Next come an empty-state entry when its condition holds, a restore-guide entry
 * when an error is flagged, one entry per note and a trailing footer. Every captured value is
 * stored by the constructor and read only when invoke runs.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class TodoListContent3 implements Function1 {
   public final State $state;
   public final HomeOverviewUiState $actions;
   public final List $items;
   public final List $groups;
   public final DeviceStateHolder $scope;
   public final MainViewModel $todoSource;
   public final Function1 $onTodoCompleted;
   public final List $todos;
   public final boolean $hasTodos;
   public final boolean $hasError;
   public final SizeStateHolder $dateFormatter;
   public final NoteViewModel2 $strings;
   public final DrawerStateHolder $colors;
   public final Map $extras;
   public final NoteSortOrder $navigator;
   public final Function1 $onOpen;
   public final CoroutineScope $imageLoader;

   /**
    * Parameters arrive in a different order from the field declarations; callers must follow this
    * signature, not the field list.
    */
   public TodoListContent3(ImmutableList2 todos, CoroutineScope imageLoader, Function1 onTodoCompleted, Function1 onOpen, DeviceStateHolder scope, HomeOverviewUiState actions, SizeStateHolder dateFormatter, MainViewModel todoSource, MutableState state, NoteViewModel2 strings, DrawerStateHolder colors, NoteSortOrder navigator, List items, List groups, Map extras, boolean hasTodos, boolean hasError) {
      this.$todos = todos;
      this.$imageLoader = imageLoader;
      this.$onTodoCompleted = onTodoCompleted;
      this.$onOpen = onOpen;
      this.$scope = scope;
      this.$actions = actions;
      this.$dateFormatter = dateFormatter;
      this.$todoSource = todoSource;
      this.$state = state;
      this.$strings = strings;
      this.$colors = colors;
      this.$navigator = navigator;
      this.$items = items;
      this.$groups = groups;
      this.$extras = extras;
      this.$hasTodos = hasTodos;
      this.$hasError = hasError;
   }

   @Override
   public final Object invoke(Object o) {
      w8k $this$LazyColumn = (w8k) o;
      DeviceStateHolder scope = this.$scope;
      HomeOverviewUiState actions = this.$actions;
      SizeStateHolder dateFormatter = this.$dateFormatter;
      NoteViewModel2 strings = this.$strings;
      List items = this.$items;
      List groups = this.$groups;
      HomeOverviewHeader header = new HomeOverviewHeader(scope, actions, dateFormatter, strings, items, groups);
      // The header is passed before anything else, whatever the state, under the key
      // "home_overview_header".
      w8k.e($this$LazyColumn, "home_overview_header", new ComposableLambdaImpl(1383197566, true, header), 2);
      State state = this.$state;
      // The Loaded check runs once here, and its result is reused for the empty-state condition
      // below.
      boolean loaded = state.getValue() instanceof ListItem.Loaded;
      if (loaded) {
         MainViewModel todoSource = this.$todoSource;
         ReceiverInvokeReference completeTodo = new ReceiverInvokeReference(1, todoSource, MainViewModel.class, "completeTodo", "completeTodo(Lcom/lorleto/prirelia/common/data/db/TodoRecord;)V", 0);
         HomeScheduleKt.renderHomeWithScroll(
            $this$LazyColumn,
            actions,
            items,
            groups,
            scope,
            todoSource,
            0.0F,
            this.$onTodoCompleted,
            completeTodo,
            0.0F
         );
      }

      List todos = this.$todos;
      boolean hasTodos = this.$hasTodos;
      // && binds tighter than ||. So the empty state appears when not loaded, or when loaded with
      // an empty list while hasTodos is true. Loaded with an empty list and hasTodos false shows
      // nothing.
      if (!loaded || todos.isEmpty() && hasTodos) {
         ConditionalContentLambda emptyState = new ConditionalContentLambda(todos, hasTodos, strings);
         w8k.e($this$LazyColumn, "home_overview_empty_state", new ComposableLambdaImpl(1525318224, true, emptyState), 2);
      }

      if (this.$hasError) {
         w8k.e($this$LazyColumn, "error_restore_guid", HomeOverviewSingletons.restoreGuideItem, 2);
      }

      // This runs whether or not the state is loaded. Each element must be a NoteRecord, and its
      // id becomes that entry's key.
      for (NoteRecord note : (List<NoteRecord>) todos) {
         String key = note.getId();
         PreviewerContent preview = new PreviewerContent(
            strings,
            note,
            this.$colors,
            state,
            this.$extras,
            this.$navigator,
            this.$onOpen,
            this.$imageLoader
         );
         w8k.e($this$LazyColumn, key, new ComposableLambdaImpl(999929918, true, preview), 2);
      }

      HomeOverviewFooter footer = new HomeOverviewFooter(strings);
      // The footer goes last with a null key and a final argument of 3, where the other entries
      // use 2.
      w8k.e($this$LazyColumn, null, new ComposableLambdaImpl(1453327925, true, footer), 3);
      return Unit.INSTANCE;
   }
}
