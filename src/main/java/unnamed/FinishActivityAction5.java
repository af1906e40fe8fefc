/*
 * Callback that closes the held image manager activity when invoked and returns Unit.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.note.image.ImageManagerActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FinishActivityAction5 implements Function0 {
    public final ImageManagerActivity activity;

    public FinishActivityAction5(ImageManagerActivity imageManagerActivity) {
        this.activity = imageManagerActivity;
    }

    @Override
    public final Object invoke() {
        int i = ImageManagerActivity.DEFAULT_STEP;
        // finish() asks Android to close the activity; the field keeps the activity reachable for
        // as long as this callback lives.
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
