package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.State;

public final class DeviceSettingsCollector implements Function3 {
  public final Function1 settingsFlow;

  public final ItemSelectionState scope;

  public final Callbacks viewModelKey;

  public final State tagValue;

  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    EventItemScope eventItemScope = (EventItemScope) obj;
    ((Number) obj3).intValue();
    Composer composer = (Composer) obj2;
    TodoItem todo = eventItemScope.todo;
    String str = (String) this.tagValue.getValue();
    // The non-short-circuit | runs all four checks on every composition; each check uses a
    // composer slot, and skipping one would misalign the slots after it.
    boolean changedInstance = composer.changedInstance(this.scope) | composer.changed(this.viewModelKey) | composer.changed(this.settingsFlow) | composer.changedInstance(eventItemScope);
    ItemSelectionState itemSelectionState = this.scope;
    Object rememberedValue = composer.rememberedValue();
    // A callback is built when any input changed or nothing has been remembered yet, and it is
    // stored for later compositions.
    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
      Callbacks callbacks = this.viewModelKey;
      Function1 singleParamCallback = this.settingsFlow;

      rememberedValue = new TodoCardCallback(itemSelectionState, callbacks, singleParamCallback, eventItemScope);
      composer.updateRememberedValue(rememberedValue);
    }
    CalendarSearchUi.TodoDateLabel(todo, str, (Function0) rememberedValue, composer, 0);
    return Unit.INSTANCE;
  }

  public DeviceSettingsCollector(ItemSelectionState itemSelectionState, Function1 singleParamCallback, State valueState, Callbacks callbacks) {
    this.scope = itemSelectionState;
    this.viewModelKey = callbacks;
    this.settingsFlow = singleParamCallback;
    this.tagValue = valueState;
  }
}
