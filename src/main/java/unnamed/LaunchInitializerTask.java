package unnamed;

import android.content.Context;

public final class LaunchInitializerTask implements zah {
    public final CoroutineScope3 scope;
    public final Context context;

    public LaunchInitializerTask(CoroutineScope3 coroutineScope3, Context context) {
        this.scope = coroutineScope3;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        CoroutineLauncher4.launch(this.scope, null, null, new ClearAdDismissalsCoroutine(this.context, null), 3);
        return jvx.a;
    }
}
