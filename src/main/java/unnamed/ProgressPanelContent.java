/*
 * Keeps the values the progress card is drawn from as final fields, set once at construction. When
 * Compose invokes it as a composable lambda, it draws the card by passing every field, in
 * constructor order, to RingOtaUnits.progressPanelBody. Nothing is reassigned, so a card with new
 * values needs a new instance.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.prirelia.ring.sdk.RingEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The progress card's content lambda: RingOtaUnits.progressPanelBody with the captured values. */
public final class ProgressPanelContent implements Function2 {
    public final boolean running;
    public final boolean canStart;
    public final float percent;
    public final boolean completed;
    public final String fileName;
    public final String hint;
    public final String error;
    public final RingEvent.OtaProgress progress;
    public final boolean reading;
    public final Function0 onPick;
    public final byte[] firmware;
    public final Function0 onStart;

    public ProgressPanelContent(boolean running, boolean canStart, float percent, boolean completed, String fileName, String hint, String error,
                                RingEvent.OtaProgress progress, boolean reading, Function0 onPick, byte[] firmware, Function0 onStart) {
        this.running = running;
        this.canStart = canStart;
        this.percent = percent;
        this.completed = completed;
        this.fileName = fileName;
        this.hint = hint;
        this.error = error;
        this.progress = progress;
        this.reading = reading;
        this.onPick = onPick;
        this.firmware = firmware;
        this.onStart = onStart;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // The body runs unless the low two bits of changed equal 2 and the composer allows a skip.
        // For example, changed 2 gives 2 & 3 = 2, so it may skip. Changed 1 gives 1, so it runs
        // with flags 1.
        if (c.shouldExecute((((Integer) changed) & 3) != 2, ((Integer) changed) & 1)) {
            RingOtaUnits.progressPanelBody(running, canStart, percent, completed, fileName, hint, error, progress, reading, onPick, firmware, onStart, c, 0, 0);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
