package unnamed;

import android.content.Context;

public final class TaskLauncher3 implements ThunkCallback {
    public final CoroutineScope3 scope;
    public final Context context;
    public final String name;

    public TaskLauncher3(CoroutineScope3 coroutineScope, Context context, String str) {
        this.scope = coroutineScope;
        this.context = context;
        this.name = str;
    }

    @Override
    public final Object invoke() {
        ShareImageAvatarDefaultTask shareImageAvatarDefaultTask = new ShareImageAvatarDefaultTask(this.context, this.name, null);
        BuildersKt.launch(this.scope, null, null, shareImageAvatarDefaultTask, 3);
        return UnitValue.UNIT;
    }
}
