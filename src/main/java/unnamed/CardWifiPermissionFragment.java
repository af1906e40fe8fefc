/*
 * Asks the user for the permissions WifiPermissionHelper lists and hands the outcome to a
 * suspended caller. requestPermission finds or adds the fragment by tag, resumes at once when the
 * permissions are held or no request can start, and otherwise queues its resume callback and shows
 * a dialog. requestPending keeps concurrent callers from opening more dialogs, since later callers
 * only queue a callback. notifyCallbacks clears the flag and resumes every queued caller with one
 * answer.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import timber.log.Timber;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import androidx.fragment.app.FragmentActivity;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CardWifiPermissionFragment extends BaseFragment {
   public static final CardWifiPermissionFragment.Companion companion = new CardWifiPermissionFragment.Companion();
   public boolean requestPending;
   public final ArrayList callbacks = new ArrayList();
   /**
    * The multi-permission request launcher; its results go to a PermissionResultCallback holding
    * this fragment.
    */
   public final PendingCallbackDelegate permissionLauncher = (PendingCallbackDelegate)this.registerForResult(new PermissionResultCallback(this), new ActivityResultContracts.RequestMultiplePermissions());

   public final void notifyCallbacks(boolean granted) {
      // Clearing the flag, then copying and emptying the list before invoking, means a callback
      // that starts a new request does not alter the list being iterated and waits for the next
      // result.
      this.requestPending = false;
      ArrayList pending = this.callbacks;
      List snapshot = CollectionsKt.toList(pending);
      pending.clear();
      Iterator iterator = snapshot.iterator();

      while(iterator.hasNext()) {
         Function1 callback = (Function1)iterator.next();
         callback.invoke(granted);
      }

   }

   public static final class Companion {
      public static Object requestPermission(FragmentActivity activity, SuspendLambda continuation) {
         // Every exit below either resumes or queues callback before returning the continuation's
         // result.
         CancellableContinuation2 result = new CancellableContinuation2<>(1, IntrinsicsKt.intercepted(continuation));
         result.initCancellability();
         ResumeCallback callback = new ResumeCallback(result);
         FragmentManager manager = activity.getSupportFragmentManager();
         CardWifiPermissionFragment fragment = null;
         // Reusing the fragment under the tag makes repeated calls share one callbacks list and
         // one pending flag.
         BaseFragment existing = manager.E("card_wifi_permission_request");
         if (existing instanceof CardWifiPermissionFragment) {
            fragment = (CardWifiPermissionFragment)existing;
         }

         if (fragment == null) {
            // On this branch no fragment is added; the skip is logged and the caller resumed with
            // false.
            if (manager.Q()) {
               Timber.Forest forest = Timber.Forest;
               forest.k("CardWifiPermission");
               forest.h("request skipped because FragmentManager state is saved");
               callback.invoke(false);
               return result.getResult();
            }

            fragment = new CardWifiPermissionFragment();
            androidx.fragment.app.a transaction = new androidx.fragment.app.a(manager);
            transaction.e(0, fragment, "card_wifi_permission_request");
            if (transaction.g) {
               CoroutineErrors.raiseIllegalState("This transaction is already being added to the back stack");
               return null;
            }

            transaction.p.B(transaction, false);
         }

         // Without a host activity no check or dialog is possible, so the caller gets false.
         FragmentActivity host = fragment.getHostActivity();
         if (host == null) {
            callback.invoke(false);
            return result.getResult();
         }

         WifiPermissionHelper helper = WifiPermissionHelper.INSTANCE;
         if (helper.hasPermissions(host)) {
            // With the permissions already held, it records denied false and requested true, then
            // resumes with true without queuing.
            host.getApplicationContext().getSharedPreferences("card_wifi_permission", 0).edit().putBoolean("denied", false).putBoolean("requested", true).apply();
            callback.invoke(true);
            return result.getResult();
         }

         SharedPreferences preferences = host.getApplicationContext().getSharedPreferences("card_wifi_permission", 0);
         preferences.getBoolean("denied", false);
         // Queued before the pending check, so a caller arriving during an open request gets the
         // same outcome as the first one.
         fragment.callbacks.add(callback);
         if (fragment.requestPending) {
            return result.getResult();
         }

         fragment.requestPending = true;
         String[] required = WifiPermissionHelper.getRequiredPermissions(helper);
         ArrayList missing = new ArrayList();

         for (String permission : required) {
            // A result other than 0 (PackageManager.PERMISSION_GRANTED) means the permission is
            // still missing.
            if (PermissionHelper.checkSelfPermission(host, permission) != 0) {
               missing.add(permission);
            }
         }

         boolean requested = host.getApplicationContext().getSharedPreferences("card_wifi_permission", 0).getBoolean("requested", false);
         // When requested is false or nothing is missing, the settings check is skipped and the
         // request dialog below is shown.
         if (requested && !missing.isEmpty()) {
            Iterator iterator = missing.iterator();

            while(iterator.hasNext()) {
               // a permission asked for before that shows no rationale leads to the settings dialog
               if (!ActivityCompat.shouldShowRequestPermissionRationale(host, (String)iterator.next())) {
                  MaterialAlertDialogBuilder settingsDialog = new MaterialAlertDialogBuilder(host, 0);
                  settingsDialog.setTitle(2132017229);
                  settingsDialog.setMessage(2132017228);
                  // Not cancelable, so the dialog closes only through one of its two buttons, both
                  // given the fragment.
                  settingsDialog.setCancelable(false);
                  settingsDialog.setPositiveButton(2132017227, new OpenSettingsListener(fragment, host)).setNegativeButton(2132017224, new CancelDialogListener(fragment)).show();
                  return result.getResult();
               }
            }
         }

         // Only the missing permissions go to the request button's listener.
         String[] toRequest = (String[])missing.toArray(new String[0]);
         MaterialAlertDialogBuilder requestDialog = new MaterialAlertDialogBuilder(host, 0);
         requestDialog.setTitle(2132017229);
         requestDialog.setMessage(2132017226);
         requestDialog.setCancelable(false);
         requestDialog.setPositiveButton(2132017225, new RequestPermissionsListener(host, fragment, toRequest)).setNegativeButton(2132017224, new DeclinePermissionListener(fragment, host)).show();
         return result.getResult();
      }
   }
}
