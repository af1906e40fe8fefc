/*
 * A fragment that makes sure runtime permissions are granted before running a callback.
 * requestPermissions stores the callback in onGranted. If PermissionHelper reports missing
 * permissions, it logs them and launches a request through permissionLauncher. If none are
 * missing, it runs and clears the callback right away. The launcher is created in the constructor
 * with a PermissionResultCallback bound to this fragment.
 */
package unnamed;

import java.util.ArrayList;

import timber.log.Timber;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RingPermissionFragment extends BaseFragment {
	public static final RingPermissionFragment.Companion DEFAULT_INSTANCE = new RingPermissionFragment.Companion();
	public Function0<Unit> onGranted;
	public final PendingCallbackDelegate permissionLauncher;

	public RingPermissionFragment() {
		super();
		PermissionContract contract = new PermissionContract();
		Object object0 = this.P(new PermissionResultCallback(this), contract);
		this.permissionLauncher = (PendingCallbackDelegate)object0;
	}

	public final void requestPermissions(Function0 function00) {
		function00.getClass();
		FragmentActivity activity = this.i();
		// Without an attached activity, nothing happens and the callback is not stored.
		if(activity != null) {
			this.onGranted = function00;
			ArrayList missing = PermissionHelper.getMissingPermissions(activity);
			if(!missing.isEmpty()) {
				String message0 = StringConcat.c("request: missing=", ListUtils.join(missing, null, null, null, null, 63), ", state=", PermissionHelper.describeState(activity));
				Timber.Forest forest = Timber.Forest;
				forest.k("RingPermissionRequest");
				forest.d(message0);
				// The missing permissions are passed to the launcher as a String array.
				Object[] array_of = missing.toArray(new String[0]);
				this.permissionLauncher.a(array_of);
				return;
			}

			// Clearing onGranted before calling it means this path runs the callback at most once.
			function00 = this.onGranted;
			if(function00 != null) {
				this.onGranted = null;
				function00.invoke();
			}
		}
	}

	public static final class Companion {}
}
