package unnamed;

public final class TaskInvoker implements Invokable2 {
  public final ThunkCallback mask;
  public final boolean update;
  public final ThunkCallback load;
  public final ThunkCallback save;

  public TaskInvoker(boolean update, ThunkCallback mask, ThunkCallback load,
      ThunkCallback save, int changed) {
    this.update = update;
    this.mask = mask;
    this.load = load;
    this.save = save;
  }

  @Override
  public final Object invoke(Object o, Object o1) {
    // Only the first argument is read, and it must be a UiComposer.
    UiComposer composer = (UiComposer) o;
    // The flags come from the fixed value 49 on every call, not from any argument.
    int changed = ChangedFlags.update(49);
    CalendarActivityKt.render(this.update, this.mask, this.load, this.save, composer, changed);
    return UnitValue.UNIT;
  }
}
