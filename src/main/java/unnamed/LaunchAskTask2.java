/*
 * Zero-argument action that, when invoked, builds an AskUserAttachmentRowUpload body from the
 * stored context and DomainAttachment. It passes that body with the stored scope to BuildersKt.c
 * and returns Unit.
 */
package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.ask.AskUserAttachmentRowUpload;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;

public final class LaunchAskTask2 implements Function0 {
    public final DomainAttachment viewModel;
    public final CoroutineScope scope;
    public final Context context;

    public LaunchAskTask2(CoroutineScope coroutineScope2, Context context, DomainAttachment domainAttachment) {
        this.scope = coroutineScope2;
        this.context = context;
        this.viewModel = domainAttachment;
    }

    @Override
    public final Object invoke() {
        // A new coroutine body is built on each invoke, so repeated calls each hand over a
        // separate upload object.
        BuildersKt.c(this.scope, null, null, new AskUserAttachmentRowUpload(this.context, this.viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
