package unnamed;

import java.time.LocalDate;

public final class DateSelectionHandler implements bbh {
    public final f4m state;

    public DateSelectionHandler(f4m mutableState) {
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object localDate) {
        LocalDate date = (LocalDate) localDate;
        date.getClass();
        String dateStr = date.toString();
        state.setValue(dateStr);
        return jvx.a;
    }

}
