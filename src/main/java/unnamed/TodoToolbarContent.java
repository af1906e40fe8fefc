/*
 * Compose content lambda that renders three rows inside a preference column: a primary link item,
 * a row that toggles a to-do's schedule between now and later, and a secondary link item. Each
 * row's click action is built from the captured coroutine scope, state, repository and view model,
 * plus the context for the last row. Each action is remembered in the composer, so it is recreated
 * only when one of those inputs changes.
 */
package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.todo.TodoViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class TodoToolbarContent implements TripleParamCallback {
  public final CoroutineScope owner;

  public final PositionSourceState todoStore;

  public final TodoViewModel todoItem;

  public final TodoRecord todoRepository;

  public final Context context;

  public TodoToolbarContent(
      CoroutineScope owner,
      PositionSourceState todoStore,
      TodoRecord todoRepository,
      Context context,
      TodoViewModel todoItem) {
    this.owner = owner;
    this.todoStore = todoStore;
    this.todoItem = todoItem;
    this.todoRepository = todoRepository;
    this.context = context;
  }

  /**
   * The arguments are the column receiver, the composer and the Compose changed bitmask.
   */
  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    ColumnReceiver $this$PreferenceColumn = (ColumnReceiver) obj;
    ComposerHandle $composer = (ComposerHandle) obj2;
    int $changed = ((Integer) obj3).intValue();
    $this$PreferenceColumn.getClass();
    // With bit 16 set and bit 1 clear, the first argument is false, which lets the composer skip
    // the body; when it is skipped, skipToGroupEnd keeps the composition's group structure intact.
    if ($composer.shouldExecute(
        ($changed & 17) != 16,
        $changed & 1)) {
      ToolbarEntry.NormalItem normalItem2 = ToolbarEntries.primary;
      CoroutineScope coroutineScope3 = this.owner;
      // The checks are joined with | rather than ||, so every changed call runs on every pass and
      // the composer's slot reads stay in the same order.
      boolean changed =
          $composer.changed(coroutineScope3);
      PositionSourceState todoStore = this.todoStore;
      boolean changed$iv2 =
          changed | $composer.changed(todoStore);
      TodoViewModel todoItem = this.todoItem;
      boolean changed$iv3 =
          changed$iv2 | $composer.changed(todoItem);
      TodoRecord todoRepository = this.todoRepository;
      boolean changed$iv6 =
          changed$iv3 | $composer.changed(todoRepository);
      // The stored action is reused unless a dependency changed or the slot still holds the EMPTY
      // marker of a first composition.
      Object it$iv7 = $composer.rememberedValue();
      ComposerHandle.Defaults.Empty aVar = ComposerHandle.Defaults.EMPTY;
      if (changed$iv6 || it$iv7 == aVar) {
        LeadingItemAction leadingAction =
            new LeadingItemAction(
                coroutineScope3,
                todoStore,
                todoRepository,
                todoItem);
        $composer.updateRememberedValue(leadingAction);
        it$iv7 = leadingAction;
      }
      AccountDetailsDialogKt.LinkPreferenceItem(
          normalItem2,
          false,
          (Function0) it$iv7,
          $composer,
          0,
          2);
      // The row offers the opposite of the current schedule: a schedule type equal to
      // DueFilter.NOW's value shows the Later option, and any other value shows Now.
      ScheduleOption scheduleOption =
          todoRepository.getScheduleType() == DueFilter.NOW.getValue()
              ? ScheduleOption.Later
              : ScheduleOption.Now;
      String subtitle =
          scheduleOption.subtitleContent.invoke($composer, 0);
      Integer icon = scheduleOption.iconRes;
      long iconColor =
          ColorResources.resolve(
              com.lorleto.prirelia.content.R.color.label_emphasized,
              $composer);
      // This remember slot checks the same four inputs in its own order, so it is invalidated
      // independently of the first action.
      boolean changed$iv7 = $composer.changed(coroutineScope3)
          | $composer.changed(todoStore);
      boolean changed$iv10 =
          changed$iv7 | $composer.changed(todoRepository);
      boolean changed$iv12 =
          changed$iv10 | $composer.changed(todoItem);
      Object it$iv13 = $composer.rememberedValue();
      if (changed$iv12 || it$iv13 == aVar) {
        ScheduleToggleAction scheduleAction =
            new ScheduleToggleAction(
                coroutineScope3,
                todoStore,
                todoRepository,
                todoItem);
        $composer.updateRememberedValue(scheduleAction);
        it$iv13 = scheduleAction;
      }
      AccountDetailsDialogKt.IconLabelRow(
          subtitle,
          0.0f,
          icon,
          false,
          iconColor,
          (Function0) it$iv13,
          $composer,
          0,
          10);
      ToolbarEntry.NormalItem normalItem1 = ToolbarEntries.secondary;
      boolean changed$iv15 = $composer.changed(coroutineScope3)
          | $composer.changed(todoStore);
      Context context = this.context;
      // The trailing action also captures the context, so a change of context recreates it as
      // well.
      boolean changed$iv18 =
          changed$iv15
              | $composer.changed(context)
              | $composer.changed(todoItem)
              | $composer.changed(
                  todoRepository);
      Object it$iv19 = $composer.rememberedValue();
      if (changed$iv18 || it$iv19 == aVar) {
        TrailingItemAction trailingAction =
            new TrailingItemAction(
                coroutineScope3,
                todoStore,
                todoRepository,
                context,
                todoItem);
        $composer.updateRememberedValue(trailingAction);
        it$iv19 = trailingAction;
      }
      AccountDetailsDialogKt.LinkPreferenceItem(
          normalItem1,
          false,
          (Function0) it$iv19,
          $composer,
          0,
          2);
    } else {
      $composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
