package unnamed;

import android.net.Uri;

import com.lorleto.prirelia.common.ui.main.MainActivity;
import kotlin.Unit;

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
        CoroutineLauncher4.launch(activity, UiDispatcher.instance, null, new MainActivity.ImportSharedUriLambda(activity, pair, null), 2);

        return Unit.INSTANCE;
    }
}
