/*
 * Callback that passes the date currently held in a Compose state to the picker's selectDate, with
 * true as the second argument.
 */
package unnamed;

import java.time.LocalDate;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DatePicked implements Function0 {
  
  public final DatePickerModel first;
  
  public final MutableState second;
  
  public DatePicked(DatePickerModel picker, MutableState state)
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
    // getClass throws on a null state value before selectDate runs.
    state.getClass();
    picker.selectDate((LocalDate) state, true);
    return Unit.INSTANCE;
  }
}
