package unnamed;

import androidx.compose.runtime.Composer;
import com.lorleto.prirelia.common.ui.note.add.scan.AddNotFoundActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The not-found screen's content block (the first commit lacks it; written from AddNotFoundActivity):
 * the not-found page of its activity.
 */
public final class AddNotFoundContent implements Function2 {
    public final AddNotFoundActivity activity;

    public AddNotFoundContent(AddNotFoundActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changed = (Integer) o1;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            AddScanSupportKt.AddNotFoundPage(activity, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
