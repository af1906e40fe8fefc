package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchInitializerTask implements Function0 {
    public final CoroutineScope scope;
    public final Context context;

    public LaunchInitializerTask(CoroutineScope coroutineScope3, Context context) {
        this.scope = coroutineScope3;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        CoroutineLauncher4.launch(this.scope, null, null, new ClearAdDismissalsCoroutine(this.context, null), 3);
        return Unit.INSTANCE;
    }
}
