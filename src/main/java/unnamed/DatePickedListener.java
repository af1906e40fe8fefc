/*
 * Applies a picked date to the editor's due-date state. It starts from the current due date, or
 * from the present moment when none is set, replaces only the year, month and day, and writes the
 * result back, so the time of day is kept.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

public final class DatePickedListener implements DatePickerDialog.OnDateSetListener {
    public final NoteEditorState2 holder;

    public DatePickedListener(NoteEditorState2 holder) {
        this.holder = holder;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        MutableStateImpl state = holder.dueDateState;
        Calendar calendar = Calendar.getInstance();
        Date date = (Date) holder.dueDateState.getValue();
        calendar.setTime(date == null ? new Date() : date);
        calendar.set(Calendar.YEAR, year);
        // DatePicker delivers the month zero-based, matching Calendar.MONTH, so it is set without
        // adjustment.
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        state.setValue(calendar.getTime());
    }
}
