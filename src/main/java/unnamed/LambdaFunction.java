/*
 * Two one-argument callbacks in one Function1, chosen by the constructor int. Id 0 stores the
 * given RectF2 in an ObservableState and returns Unit. Any other id maps the player's selection
 * into the given rect.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LambdaFunction implements Function1 {
    public final int $r8$classId;
    public final Object f$0;

    public LambdaFunction(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0: {
                ObservableState state = (ObservableState) this.f$0;
                RectF2 rect = (RectF2) obj;
                state.setValue(rect);
                return Unit.INSTANCE;
            }
            default: {
                PlayerState playerState = (PlayerState) this.f$0;
                RectF2 $dstRect = (RectF2) obj;
                FloatRect sel = (FloatRect) playerState.selectionState.getValue();
                FloatRect overlay = null;
                // With no selection the result is null. A selection with no anchorRect goes to the
                // error path; otherwise the selection is mapped from the anchor rect's space into
                // the destination rect.
                if (sel != null) {
                    RectF2 videoRect = playerState.anchorRect;
                    if (videoRect != null) {
                        overlay = RectMath.transform(sel, videoRect, $dstRect);
                    } else {
                        Factories.error("Required value was null.");
                        Unreachable.fail();
                    }
                }
                return overlay;
            }
        }
    }
}
