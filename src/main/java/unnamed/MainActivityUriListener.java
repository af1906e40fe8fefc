package unnamed;

import android.net.Uri;

import com.lorleto.prirelia.common.ui.main.MainActivity;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MainActivityUriListener implements UnaryFunction {
    public final MainActivity activity;

    public MainActivityUriListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object uri) {
        Uri pair = (Uri) uri;

        // Starts the shared-URI import on the UI dispatcher and returns Unit without waiting for
        // it.
        BuildersKt.launch(activity, UiDispatcher.instance, CoroutineStart.DEFAULT, new MainActivity.ImportSharedUriLambda(activity, pair, null));

        return Unit.INSTANCE;
    }
}
