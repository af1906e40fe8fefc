/*
 * Compose content for the rank dialog page: it builds four callbacks bound to ActivityState, one
 * of them also bound to a Context, and keeps each in the composer's remembered slots across
 * recompositions. It then passes them to RankDialogKt.RankDialogPage. A callback is rebuilt only
 * when a value it captures changes or its slot is still empty, as on the first composition.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableDeviceEffect implements Function2 {
    public final ActivityState activityState;

    public final Context context;

    public ComposableDeviceEffect(ActivityState activityState, Context context) {
        this.activityState = activityState;
        this.context = context;
    }

    @Override
    public final Object invoke(Object o1, Object o2){
        Composer composer = (Composer) o1;
        int flags = (Integer) o2;
        // (flags & 3) != 2 tells the composer whether inputs may have changed: flags 2 gives false
        // and lets it skip the whole body, while flags 3 gives true.
        if (!composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            composer.skipToGroupEnd();
        }
        else {
            ActivityState activityState = this.activityState;
            boolean changed = composer.changed(activityState);
            // Remembered slots are read in a fixed order, so the four callbacks must stay in this
            // sequence.
            Object object = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (changed || object == empty) {
                object = new FirstAction(activityState);
                composer.updateRememberedValue(object);
            }
            Function0 refreshDataCallback = (Function0) object;
            Context context = this.context;
            // Using | rather than || makes both changed calls run every time, so the composer
            // records the same number of comparisons in the same order.
            changed = composer.changed(context) | composer.changed(activityState);
            object = composer.rememberedValue();
            if (changed || object == empty) {
                object = new SecondAction(activityState, context);
                composer.updateRememberedValue(object);
            }
            Function0 deleteAndRefreshCallback = (Function0) object;
            changed = composer.changed(activityState);
            object = composer.rememberedValue();
            if (changed || object == empty) {
                object = new ThirdAction(activityState);
                composer.updateRememberedValue(object);
            }
            Function0 openDeviceOrErrorCallback = (Function0) object;
            changed = composer.changed(activityState);
            Object refreshValue = composer.rememberedValue();
            if (changed || refreshValue == empty) {
                refreshValue = new RefreshAction(activityState);
                composer.updateRememberedValue(refreshValue);

            }
            RankDialogKt.RankDialogPage(refreshDataCallback, deleteAndRefreshCallback, openDeviceOrErrorCallback, (Function0) refreshValue, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
