/*
 * Adapts a one-argument callback into one of two behaviours chosen by the variant given at
 * construction. Variant 0 handles an activity result for an event editor and forwards a calendar
 * target string only when the result succeeded. Any other variant passes the input to the target's
 * a method and returns that result.
 */
package unnamed;

import android.content.Intent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.activity.result.ActivityResult;

public final class ActivityResultAdapter implements Function1 {
    public final int variant;
    public final Object target;

    public ActivityResultAdapter(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                EventEditor2 eventEditor2 = (EventEditor2) this.target;
                ActivityResult activityResult = (ActivityResult) obj;
                activityResult.getClass();
                // -1 is Activity.RESULT_OK; a canceled result, a missing intent or a missing extra
                // is ignored, and Unit is still returned.
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    if (intent != null) {
                        String stringExtra = intent.getStringExtra("event_calendar_target");
                        if (stringExtra != null) {
                            eventEditor2.onCalendarTargetSelected(stringExtra);
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                y0s predicate = (y0s) this.target;
                // A null target makes this branch return true for every input.
                if (predicate != null) {
                    return predicate.a(obj);
                }
                return Boolean.TRUE;
        }
    }
}
