package unnamed;

import java.time.LocalDate;

public final class DatePicked implements ThunkCallback {
  
  public final DatePickerModel first;
  
  public final f4m second;
  
  public DatePicked(DatePickerModel picker, f4m state)
  {
    super();
    this.first = picker;
    this.second = state;
  }
  
  @Override
  public final Object invoke()
  {
    DatePickerModel picker = this.first;
    Object state = second.getValue();
    state.getClass();
    picker.selectDate((LocalDate) state, true);
    return UnitValue.UNIT;
  }
}
