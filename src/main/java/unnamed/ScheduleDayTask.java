/*
 * A no-argument callback that hands its stored context, second state, day and a
 * DateSelectionHandler wrapping the first state to ScheduleDayHelper.schedule, then returns Unit.
 */
package unnamed;

import android.content.Context;

import java.time.LocalDate;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScheduleDayTask implements Function0 {
    public final LocalDate day;
    public final MutableState callbackA;
    public final Context context;
    public final MutableState callbackB;

    public ScheduleDayTask(LocalDate localDate, MutableState mutableState, Context context, MutableState mutableState2) {
        this.day = localDate;
        this.callbackA = mutableState;
        this.context = context;
        this.callbackB = mutableState2;
    }

    @Override
    public final Object invoke() {
        // The argument order differs from the constructor's: callbackB is passed directly, while
        // callbackA is reached only through the handler.
        ScheduleDayHelper.schedule(this.context, this.callbackB, this.day, new DateSelectionHandler(this.callbackA));
        return Unit.INSTANCE;
    }
}
