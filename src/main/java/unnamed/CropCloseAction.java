/*
 * Callback that null-checks its ooo argument, calls M() on the stored CropImageActivity, and
 * returns Unit.
 */
package unnamed;

import com.canhub.cropper.CropImageActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CropCloseAction implements Function1 {
    public final CropImageActivity activity;

    public CropCloseAction(CropImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object arg) {
        ooo result = (ooo) arg;
        int companionValue = CropImageActivity.K;
        result.getClass();
        this.activity.M();
        return Unit.INSTANCE;
    }
}
