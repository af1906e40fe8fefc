/*
 * Holds the inputs of one app launch. When invoked with a closable handle, it passes the context,
 * resolve info, system-app flag and label to the shared AppLauncher.onLaunch callback, then closes
 * the handle and returns Unit.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ResolveInfo;
import androidx.compose.ui.text.TextRange;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AppLaunchAction implements Function1 {
    public final /* synthetic */ Context $context;
    public final /* synthetic */ boolean $isSystemApp;
    public final /* synthetic */ CharSequence $label;
    public final /* synthetic */ ResolveInfo $resolveInfo;
    public final /* synthetic */ long $timeout;

    public AppLaunchAction(Context context, ResolveInfo resolveInfo, boolean isSystemApp, CharSequence label, long timeout) {
        this.$context = context;
        this.$resolveInfo = resolveInfo;
        this.$isSystemApp = isSystemApp;
        this.$label = label;
        this.$timeout = timeout;
    }

    @Override
    public final Object invoke(Object obj) {
        ClosableHandle2 disposableHandle = (ClosableHandle2) obj;
        // The long is passed wrapped in a TextRange. The handle is closed only after onLaunch
        // returns, so a throw from onLaunch leaves the handle open.
        AppLauncher.onLaunch.invoke(this.$context, this.$resolveInfo, this.$isSystemApp, this.$label, new TextRange(this.$timeout));
        disposableHandle.close();
        return Unit.INSTANCE;
    }
}
