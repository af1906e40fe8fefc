package unnamed;

import androidx.compose.runtime.Composer;
import com.lorleto.prirelia.common.ui.ask.AskChatViewModel;
import com.lorleto.prirelia.common.ui.note.detail.like.NoteLikeActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The likes list's screen content (written from NoteLikeActivity's call): its page on the activity's view model; back closes the screen. */
public final class NoteLikeContent implements Function2<Composer, Integer, Unit> {
    public final NoteLikeActivity activity;

    public NoteLikeContent(NoteLikeActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            NoteLikeKt.NoteLikePage((AskChatViewModel) activity.viewModel$delegate.getValue(), () -> {
                activity.finish();
                return Unit.INSTANCE;
            }, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
