package unnamed;

import android.content.Context;

public final class LaunchInvoker implements zah {
    public final pgd scope;
    public final ImageScope repository;
    public final SwitchState launcher;
    public final Context context;

    public LaunchInvoker(pgd scope, ImageScope repository, SwitchState launcher, Context context) {
        this.scope = scope;
        this.repository = repository;
        this.launcher = launcher;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        pgd scope = this.scope;
        ImageScope repository = this.repository;
        SwitchState launcher = this.launcher;
        Context context = this.context;
        TopicCreateActionSheetDismissAndSave action = new TopicCreateActionSheetDismissAndSave(repository, launcher, context, null);
        ow3.c(scope, null, null, action, 3);
        return jvx.a;
    }
}
