package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.ask.AskUserAttachmentRowUpload;

public final class LaunchAskTask2 implements Function0 {
    public final DomainAttachment viewModel;
    public final CoroutineScope2 scope;
    public final Context context;

    public LaunchAskTask2(CoroutineScope2 coroutineScope2, Context context, DomainAttachment domainAttachment) {
        this.scope = coroutineScope2;
        this.context = context;
        this.viewModel = domainAttachment;
    }

    @Override
    public final Object invoke() {
        BuildersKt.c(this.scope, null, null, new AskUserAttachmentRowUpload(this.context, this.viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
