/*
 * Callback that takes a Uri and launches a coroutine in the activity's scope on the main
 * dispatcher to run ImportSharedUriLambda for it. It returns Unit at once without waiting for the
 * import.
 */
package unnamed;

import android.net.Uri;

import com.lorleto.prirelia.common.ui.main.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import com.lorleto.prirelia.common.ui.main.ImportSharedUriLambda;

public final class MainActivityUriListener implements Function1 {
    public final MainActivity activity;

    public MainActivityUriListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object uri) {
        // The argument must be a Uri; any other type throws ClassCastException.
        Uri pair = (Uri) uri;

        BuildersKt.launch(activity, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> new ImportSharedUriLambda(activity, pair).invoke(continuation));

        return Unit.INSTANCE;
    }
}
