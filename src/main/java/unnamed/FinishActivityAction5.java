package unnamed;

import com.lorleto.prirelia.common.ui.note.image.ImageManagerActivity;

/**
 * Finishes the held activity when invoked.
 */
public final class FinishActivityAction5 implements ThunkCallback {
    public final ImageManagerActivity activity;

    public FinishActivityAction5(ImageManagerActivity imageManagerActivity) {
        this.activity = imageManagerActivity;
    }

    @Override
    public final Object invoke() {
        int i = ImageManagerActivity.DEFAULT_STEP;
        this.activity.finish();
        return UnitValue.UNIT;
    }
}
