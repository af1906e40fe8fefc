/*
 * Dialog click listener that reports a refusal to its CardWifiPermissionFragment by calling
 * notifyCallbacks(false).
 */
package unnamed;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public final CardWifiPermissionFragment fragment;

    public CancelDialogListener(CardWifiPermissionFragment cardWifiPermissionFragment) {
        this.fragment = cardWifiPermissionFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CardWifiPermissionFragment.Companion companion = CardWifiPermissionFragment.companion;
        // The button index i is never read, so every button this listener is attached to reports
        // false.
        this.fragment.notifyCallbacks(false);
    }
}
