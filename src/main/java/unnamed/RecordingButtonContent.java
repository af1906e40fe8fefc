/*
 * Composable body for the recording button card. It loads a painter, turns widthToEdgeStart into a
 * CalendarColor, and passes SearchCard a remembered RecordingClickAction built from the context,
 * label, coroutine scope, position state and four lifecycle callbacks. The action is rebuilt only
 * when one of the values it is compared against changes, so SearchCard receives a stable callback
 * between recompositions.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RecordingButtonContent implements Function2 {
    public final String label;
    public final Context context;
    public final CoroutineScope scope;
    public final PositionSourceState positionState;
    public final Function0 onStart, onStarted, onPause, onPaused;
    public final long widthToEdgeStart;

    public RecordingButtonContent(long widthToEdgeStart, Context context, String label, CoroutineScope scope, PositionSourceState positionState, Function0 onStart, Function0 onStarted, Function0 onPause, Function0 onPaused) {
        this.widthToEdgeStart = widthToEdgeStart;
        this.context = context;
        this.label = label;
        this.scope = scope;
        this.positionState = positionState;
        this.onStart = onStart;
        this.onStarted = onStarted;
        this.onPause = onPause;
        this.onPaused = onPaused;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer compose = (Composer) p0;
        int local = (int) p1;
        if (compose.shouldExecute((local & 3) != 2, local & 1)) {
            BasePainter painter = PainterResources_androidKt.painterResource(2131231172, compose, 0);
            // The long widthToEdgeStart is wrapped directly as the card's CalendarColor.
            CalendarColor color = new CalendarColor(widthToEdgeStart);
            Context context = this.context;
            // Every comparison is joined with |, which does not short-circuit, so each changed or
            // changedInstance call runs and updates its own slot even after an earlier one reports
            // a change.
            boolean changedContext = compose.changed(context),
                changedTitle = compose.changedInstance(label);
            // This constant string is also compared. It is the same literal instance every time,
            // so it never adds a change on its own, and it is not passed to the action.
            String title = "recording_first_click";
            changedTitle = changedContext | changedTitle | compose.changedInstance(title);
            CoroutineScope recorder = scope;
            boolean changedState = changedTitle | compose.changed(recorder),
                changedPositionState = changedState | compose.changed(positionState);
            PositionSourceState positionSourceState = positionState;
            boolean changedOnStart = changedPositionState | compose.changedInstance(this.onStart);
            Function0 onStart = this.onStart;
            boolean changedOnStarted = changedOnStart | compose.changedInstance(this.onStarted);
            Function0 onStarted = this.onStarted;
            boolean changedOnPause = changedOnStarted | compose.changedInstance(this.onPause);
            Function0 onPause = this.onPause;
            boolean changedOnPaused = changedOnPause | compose.changedInstance(this.onPaused);
            Function0 onPaused = this.onPaused;
            Object cache = compose.rememberedValue();
            // The action is rebuilt when any compared value changed or when the slot is still
            // empty on first composition. Otherwise the remembered instance is reused.
            if (changedOnPaused || cache == Composer.Companion.getEmpty()){
                RecordingClickAction button = new RecordingClickAction(context, label, recorder, positionSourceState, onStart, onStarted, onPause, onPaused);
                cache = button;
                compose.updateRememberedValue(cache);
            }
            SearchUiKt.SearchCard(null, 32F, painter, 0.6875F, color, false, 0L, null, null, (Function0) cache, compose, 3632, 481);
            return Unit.INSTANCE;
        }
        compose.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
