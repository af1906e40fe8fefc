package unnamed;

import android.content.Context;

public final class LaunchTask2 implements ThunkCallback {
    public final CoroutineScope3 $coroutineScope;
    public final Context $context;

    public LaunchTask2(CoroutineScope3 coroutineScope3, Context context) {
        this.$coroutineScope = coroutineScope3;
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        Context context = this.$context;
        CoroutineScope3 coroutineScope3 = this.$coroutineScope;
        ClearStatusCenterDismissalsCoroutine clearStatusCenterDismissalsCoroutine = new ClearStatusCenterDismissalsCoroutine(context, null);
        CoroutineLauncher4.launch(coroutineScope3, null, null, clearStatusCenterDismissalsCoroutine, 3);
        return UnitValue.UNIT;
    }
}
