package unnamed;

import android.app.Activity;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The content of the assistant's history screen (AssistantHistoryActivity): its page of the
 * user's chats, whose back closes the screen.
 */
public final class AssistantHistoryContent implements Function2 {
    public final Object target;
    public final int caseId;

    public AssistantHistoryContent(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = (Integer) obj2;
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            AssistantHistoryPageKt.AssistantHistoryPage((Activity) this.target, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
