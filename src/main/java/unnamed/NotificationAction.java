/*
 * Holds the parts of a notification action: an icon, a label limited in length, a pending intent,
 * extras and remote inputs. The constructor also sets the action enabled and generated actions
 * allowed, and copies a resource id for one icon type.
 */
package unnamed;

import android.app.PendingIntent;
import android.graphics.drawable.Icon;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

public final class NotificationAction {
    public final boolean allowGeneratedActions;
    public final PendingIntent actionIntent;
    public boolean enabled;
    public final Bundle extras;
    public IconCompat icon;
    @Deprecated
    public int iconResId;
    public final CharSequence label;
    public final RemoteInputData[] remoteInputs;

    public NotificationAction(IconCompat iconCompat, CharSequence charSequence, PendingIntent pendingIntent, Bundle bundle, RemoteInputData[] remoteInputs) {
        int type;
        this.enabled = true;
        this.icon = iconCompat;
        if (iconCompat != null) {
            int storedType = iconCompat.mType;
            // -1 means the type has to be read from the wrapped platform icon
            if (storedType == -1) {
                // In this case mObj1 must be a platform Icon, or the cast fails.
                type = ((Icon) iconCompat.mObj1).getType();
            } else {
                type = storedType;
            }
            // Only type 2 copies a resource id through getResId; other types leave iconResId at 0.
            if (type == 2) {
                this.iconResId = iconCompat.getResId();
            }
        }
        // The label passes through limitLength, so the stored text may be shorter than the
        // argument.
        this.label = NotificationTexts.limitLength(charSequence);
        this.actionIntent = pendingIntent;
        this.extras = bundle;
        this.remoteInputs = remoteInputs;
        this.allowGeneratedActions = true;
        this.enabled = true;
    }
}
