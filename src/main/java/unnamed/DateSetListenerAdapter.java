/*
 * Date picker listener that passes the chosen day to EventEditor2 as the recurrence end date.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.time.LocalDate;

public final class DateSetListenerAdapter implements DatePickerDialog.OnDateSetListener {
    public final EventEditor2 listener;

    public DateSetListenerAdapter(EventEditor2 eventEditor2) {
        this.listener = eventEditor2;
    }

    /**
     * Year and day pass through unchanged. A picker month of 11 becomes month 12 in the LocalDate
     * given to setRecurrenceUntil.
     */
    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        // The picker reports months from 0, LocalDate expects them from 1.
        LocalDate localDateOf = LocalDate.of(i, i2 + 1, i3);
        this.listener.setRecurrenceUntil(localDateOf);
    }
}
