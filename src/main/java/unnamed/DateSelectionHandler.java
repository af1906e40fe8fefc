/*
 * Callback that stores a picked LocalDate in a Compose state as its toString text, the ISO
 * year-month-day form.
 */
package unnamed;

import java.time.LocalDate;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DateSelectionHandler implements Function1 {
    public final MutableState state;

    public DateSelectionHandler(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object localDate) {
        LocalDate date = (LocalDate) localDate;
        // getClass throws NullPointerException on a null date before the state is touched.
        date.getClass();
        String dateStr = date.toString();
        state.setValue(dateStr);
        return Unit.INSTANCE;
    }

}
