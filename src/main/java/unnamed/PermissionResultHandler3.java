/*
 * Handles a camera permission result. It records the outcome on a tracked action, dismisses the
 * popup, and then branches. If the permission was granted and the camera check returns 0, it
 * launches LaunchCameraSuspendLambda in the host activity's scope. If it was granted but the check
 * is not 0, it calls launchVideoCapture. If it was denied, it shows a dialog with a settings
 * button and a dismiss button.
 */
package unnamed;

import android.content.Context;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.collections.MapsKt;

public final class PermissionResultHandler3 implements ResultCallback3 {
    public final MediaSelector presenter;
    public final Object context;

    public PermissionResultHandler3(MediaSelector presenter, Object context) {
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public final void onResult(Object result) {
        // Unboxing means a null or non-Boolean result throws.
        boolean granted = (Boolean) result;
        MediaSelector.CameraAction action = MediaSelector.CameraAction.PERMISSION;
        GrantedResultProvider provider = new GrantedResultProvider(granted);
        MediaSelector presenter = this.presenter;
        ActionTracker.Event event = MediaSelector.trackAction(action, provider);
        // trackAction may return null, in which case nothing is recorded but handling continues.
        if (event != null) {
            event.finish(granted ? "granted" : "denied", MapsKt.emptyMap());
        }
        MediaSelector.dismissPopup();
        // The context is resolved after the popup is dismissed and is used by every branch below.
        Context context = MediaSelector.toContext(this.context);
        if (granted) {
            // 0 is Android's PERMISSION_GRANTED value.
            if (PermissionHelper.checkPermission(context, "android.permission.CAMERA") == 0) {
                HostActivity activity = NoteLikeSheetContent.findActivity(context);
                // If no host activity is found, the handler returns without launching anything or
                // showing a dialog.
                if (activity == null) {
                    return;
                }

                BuildersKt.launch(ViewModelUtils.getOrCreateScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LaunchCameraSuspendLambda(context, presenter, activity, null));
                return;
            }
            // Reached when the result was granted but the camera check did not return 0.
            presenter.launchVideoCapture(context);
            return;
        }

        // The message is fetched once and reused both for the positive label and as the dialog
        // body.
        String message = context.getString(2132019886);
        String positiveLabel = StringResources.resolveString(2132019888, message, context);
        MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(context, 2132083360)
            .setTitle(context.getString(2132019588));

        // The message is written straight into the builder's params rather than through a setter.
        dialog.params.message = message;
        dialog.setPositiveButton(positiveLabel, new SettingsClickListener(context));
        dialog.setNegativeButton(context.getString(2132018139), new DismissClickListener());
        dialog.show();
    }
}
