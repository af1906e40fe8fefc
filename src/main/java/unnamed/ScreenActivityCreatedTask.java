/*
 * Task run through the dc20 base that hands an activity and a trimmed copy of its Bundle to the
 * owner's service method onActivityCreatedByScionActivityInfo. Of the input Bundle it keeps at
 * most one entry, the nested Bundle under com.google.app_measurement.screen_service, and it passes
 * a value built from the activity by f420.j and the inherited field b alongside it.
 */
package unnamed;

import android.app.Activity;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.RemoteException;

public final class ScreenActivityCreatedTask extends dc20 {
    public final Bundle bundle;
    public final Activity activity;
    public final de20 this$0;

    public ScreenActivityCreatedTask(de20 owner, Bundle bundle, Activity activity) {
        super(owner.a, true);
        this.bundle = bundle;
        this.activity = activity;
        this.this$0 = owner;
    }

    @Override
    public final void a() throws RemoteException {
        Bundle bundle;
        BaseBundle bundle2 = this.bundle;
        // A null input stays null; a non-null one always yields a new Bundle, which stays empty
        // when the key is missing or maps to something other than a Bundle. Every other key of the
        // input is dropped.
        if (bundle2 != null) {
            bundle = new Bundle();
            if (bundle2.containsKey("com.google.app_measurement.screen_service")) {
                Object obj = bundle2.get("com.google.app_measurement.screen_service");
                if (obj instanceof Bundle) {
                    bundle.putBundle("com.google.app_measurement.screen_service", (Bundle) obj);
                }
            }
        } else {
            bundle = null;
        }
        // The service is read from the owner when the task runs, not captured at construction.
        o020 service = this.this$0.a.f;
        rqp.g(service);
        service.onActivityCreatedByScionActivityInfo(f420.j(this.activity), bundle, this.b);
    }
}
