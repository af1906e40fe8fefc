/*
 * A no-argument callback that records a share click on the captured view model and then launches a
 * coroutine in the captured scope that runs the share-card action for one chat message. Each call
 * repeats both steps with the same four values fixed at construction and returns Unit.
 */
package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.ask.AskSmartCardActionSuspend;
import com.lorleto.prirelia.common.ui.ask.AskViewModel2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class AskLaunchAction implements Function0 {
    public final AskViewModel2 $viewModel;

    public final CoroutineScope $coroutineScope;

    public final ChatMessage $message;

    public final Context $applicationContext;

    public AskLaunchAction(AskViewModel2 ask, CoroutineScope coroutineScope, ChatMessage chatMessage, Context context) {
        this.$viewModel = ask;
        this.$coroutineScope = coroutineScope;
        this.$message = chatMessage;
        this.$applicationContext = context;
    }

    @Override
    public final Object invoke() {
        AskViewModel2 viewModel = this.$viewModel;
        // Tracking runs synchronously before the launch, so the click is already recorded whatever
        // the launched work later does.
        viewModel.trackShareClick();
        AskSmartCardActionSuspend shareCard = new AskSmartCardActionSuspend(this.$message, viewModel, this.$applicationContext, null);
        // Under the Kotlin default-argument convention, the mask 3 sets the bits for the first two
        // optional parameters, so both nulls take their defaults.
        CoroutineBuilders.launch$default(this.$coroutineScope, null, null, shareCard, 3);
        return Unit.INSTANCE;
    }
}
