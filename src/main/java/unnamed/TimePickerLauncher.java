/*
 * Shows a TimePickerDialog set to the hour and minute of the captured LocalDateTime. The dialog
 * uses 24-hour or 12-hour mode according to the device setting. The chosen time is reported
 * through a TimeSetListener built from the captured listener and the original time.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.content.Context;
import android.text.format.DateFormat;

import java.time.LocalDateTime;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TimePickerLauncher implements Function0 {
    public final Context context;
    public final LocalDateTime time;
    public final Function1 listener;

    public TimePickerLauncher(Context context, LocalDateTime time, Function1 listener) {
        this.context = context;
        this.time = time;
        this.listener = listener;
    }

    @Override
    public Object invoke() {
        var timeSetListener = new TimeSetListener(listener, time);
        int hour = time.getHour();
        int minute = time.getMinute();
        boolean use24Hour = DateFormat.is24HourFormat(context);
        // 2132083412 goes in as the dialog's theme resource argument.
        var dialog = new TimePickerDialog(context, 2132083412, timeSetListener, hour, minute, use24Hour);
        dialog.show();
        return Unit.INSTANCE;
    }
}
