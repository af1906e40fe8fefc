/*
 * Reacts to a permission result. If the fragment has an activity, it reads a saved Intent from the
 * fragment arguments, then either shows a denial dialog or launches that Intent. Nothing happens
 * when there is no activity.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

public final class PermissionResultHandler2 implements ResultCallback3 {
    public final ActivityHost fragment;

    public PermissionResultHandler2(final ActivityHost fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(final Object o) {
        final Boolean granted = (Boolean) o;
        // getClass serves as a null check, so a null result throws NullPointerException before
        // anything else runs.
        granted.getClass();
        final BaseFragment b1 = this.fragment;
        final FragmentActivity v7h = b1.getActivity();
        if (v7h != null) {
            int sdkInt = Build.VERSION.SDK_INT;
            Bundle args = b1.arguments;
            Intent intent = null;
            // From API level 33 the read goes through ScanIntentExtractor; older levels use the
            // untyped getParcelable with the scan_intent key. Missing arguments leave the intent
            // null.
            if (sdkInt >= 33) {
                if (args != null) {
                    intent = (Intent) ScanIntentExtractor.extract(args);
                }
            } else {
                if (args != null) {
                    intent = (Intent) args.getParcelable("scan_intent");
                }
            }
            final FragmentManager n = b1.getParentFragmentManager();
            final androidx.fragment.app.a a1 = new androidx.fragment.app.a(n);
            a1.g(b1);
            a1.d(true);
            // A denial shows the dialog and returns, so the saved intent is never started.
            if (!granted) {
                String string = v7h.getString(2132020222);
                string.getClass();
                String string2 = v7h.getString(2132018132);
                string2.getClass();
                String string3 = v7h.getString(2132018133);
                string3.getClass();
                String string4 = v7h.getString(2132018139);
                string4.getClass();
                AlertDialogHelper.show(v7h, string, string2, string3, string4, new DialogConfirmAction(v7h), new NoOpAction8(), 608);
                return;
            }
            // A granted result with no stored intent does nothing further.
            if (intent != null) {
                v7h.startActivity(intent);
            }
        }
    }
}
