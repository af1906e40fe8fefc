package unnamed;

import android.content.Context;

public final class LaunchScopeAction implements zah {
    public final pgd scope;
    public final ModeState modeState;
    public final TagInfo tagInfo;
    public final pbh callback;
    public final Context context;

    public LaunchScopeAction(pgd scope, ModeState modeState, TagInfo tagInfo, pbh callback, Context context) {
        this.scope = scope;
        this.modeState = modeState;
        this.tagInfo = tagInfo;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Each call builds a new AddTagToRecordJob from the current mode, tag, callback and
        // context, then passes it to ow3.c with the scope.
        ow3.c(this.scope, null, null, new TagActions.AddTagToRecordJob(this.modeState, this.tagInfo, this.callback, this.context, null), 3);
        return jvx.a;
    }
}
