package unnamed;

public final class DeviceSettingsCollector implements TriFunction {
  public final SingleParamCallback settingsFlow;

  public final ItemSelectionState scope;

  public final Callbacks viewModelKey;

  public final ValueState tagValue;

  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    EventItemScope eventItemScope = (EventItemScope) obj;
    ((Number) obj3).intValue();
    UiComposer composer = (UiComposer) obj2;
    TodoItem todo = eventItemScope.todo;
    String str = (String) this.tagValue.getValue();
    boolean changedInstance = composer.changedInstance(this.scope) | composer.changed(this.viewModelKey) | composer.changed(this.settingsFlow) | composer.changedInstance(eventItemScope);
    ItemSelectionState itemSelectionState = this.scope;
    Object rememberedValue = composer.rememberedValue();
    if (changedInstance || rememberedValue == UiComposer.ComposerCompanion.EMPTY) {
      Callbacks callbacks = this.viewModelKey;
      SingleParamCallback singleParamCallback = this.settingsFlow;

      rememberedValue = new TodoCardCallback(itemSelectionState, callbacks, singleParamCallback, eventItemScope);
      composer.updateRememberedValue(rememberedValue);
    }
    CalendarSearchUi.TodoDateLabel(todo, str, (ThunkCallback) rememberedValue, composer, 0);
    return UnitValue.UNIT;
  }

  public DeviceSettingsCollector(ItemSelectionState itemSelectionState, SingleParamCallback singleParamCallback, ValueState valueState, Callbacks callbacks) {
    this.scope = itemSelectionState;
    this.viewModelKey = callbacks;
    this.settingsFlow = singleParamCallback;
    this.tagValue = valueState;
  }
}
