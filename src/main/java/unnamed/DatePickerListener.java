package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.time.LocalDateTime;
import kotlin.jvm.functions.Function1;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final Function1 callback;

    public final LocalDateTime baseTime;

    public DatePickerListener(Function1 callback, LocalDateTime baseTime) {
        this.callback = callback;
        this.baseTime = baseTime;
    }

    @Override
    public final void onDateSet(DatePicker picker, int year, int month, int day) {
        LocalDateTime baseDate = baseTime;
        // Setting day 1 first means the later withYear and withMonth calls never clamp the day
        // against a shorter month.
        baseDate = baseDate.withDayOfMonth(1);
        baseDate = baseDate.withYear(year);
        // DatePicker months start at zero and LocalDateTime months at one, so 0 becomes January.
        baseDate = baseDate.withMonth(month + 1);
        baseDate = baseDate.withDayOfMonth(day);
        baseDate.getClass();
        callback.invoke(baseDate);
    }

}
