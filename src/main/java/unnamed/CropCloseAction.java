package unnamed;

import com.canhub.cropper.CropImageActivity;

public final class CropCloseAction implements bbh {
    public final CropImageActivity activity;

    public CropCloseAction(CropImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object arg) {
        ooo result = (ooo) arg;
        int companionValue = CropImageActivity.K;
        result.getClass();
        // Forwards to the activity's M. The result argument is only null-checked.
        this.activity.M();
        return jvx.a;
    }
}
