/*
 * One-argument callback that receives an AskDirectiveImage and, on each call, launches a
 * DirectiveCardCallContinuation in the captured scope with the captured context, AskViewModel2 and
 * ImageRecord plus that image. It returns Unit as soon as the coroutine is scheduled.
 */
package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.ask.AskViewModel2;
import com.lorleto.prirelia.common.ui.ask.DirectiveCardCallContinuation;
import com.lorleto.prirelia.common.ui.ask.SyncRecord.ImageRecord;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class AskLaunchAction2 implements Function1 {
    public final AskViewModel2 $askState;
    public final ImageRecord $callbacks;
    public final Context $this_checkExactAlarms;
    public final CoroutineScope $scope;

    public AskLaunchAction2(CoroutineScope coroutineScope, Context context, AskViewModel2 askViewModel2, ImageRecord imageRecord) {
        this.$scope = coroutineScope;
        this.$this_checkExactAlarms = context;
        this.$askState = askViewModel2;
        this.$callbacks = imageRecord;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be an AskDirectiveImage or the cast throws ClassCastException, and
        // getClass throws NullPointerException on null, so a bad argument fails before any
        // coroutine is created.
        AskDirectiveImage askDirectiveImage = (AskDirectiveImage) obj;
        askDirectiveImage.getClass();
        DirectiveCardCallContinuation directiveCardCallContinuation = new DirectiveCardCallContinuation(this.$this_checkExactAlarms, this.$askState, this.$callbacks, askDirectiveImage, null);
        // EmptyCoroutineContext adds nothing, so the coroutine runs with the dispatcher of $scope
        // and becomes a child of that scope's job, if it has one.
        BuildersKt.launch(this.$scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, directiveCardCallContinuation);
        return Unit.INSTANCE;
    }
}
