/*
 * Holds the suspended state of a view-model coroutine whose resumption re-enters the view model's
 * backupWithProgress. The fields keep the activity, dialog, bitmap, flag and result alive across
 * suspension points, and label records which suspension point to continue from.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import androidx.appcompat.app.AlertDialog;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.account.AccountDetailsViewModel", f = "AccountDetailsViewModel.kt", l = {59, 60, 62, 63}, m = "checkUploadAvatar", v = 1)
public final class CheckUploadAvatarContinuation extends ContinuationImpl {
    public Activity activity;
    public boolean flagged;
    public AlertDialog dialog;
    public Object result;
    public Bitmap bitmap;
    public final AccountSyncManager viewModel;
    public int label;

    public CheckUploadAvatarContinuation(AccountSyncManager viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object checkUploadAvatar;
        this.result = obj;
        // Setting the sign bit of label follows the Kotlin coroutine convention for marking a
        // continuation as resuming, so the re-entered method reuses this object instead of
        // wrapping it in a new one.
        this.label |= Integer.MIN_VALUE;
        checkUploadAvatar = this.viewModel.backupWithProgress(null, this);
        return checkUploadAvatar;
    }
}
