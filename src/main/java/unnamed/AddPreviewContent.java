/*
 * Draws the add-preview page as a composable lambda body. It passes the captured summary, prompt,
 * hint and image list to AddPreviewPage, together with a launch callback bound to the captured
 * activity. The callback is kept in the composer's remembered slot, so recompositions reuse one
 * instance while the activity instance stays the same. When the composer allows skipping, the
 * group is skipped instead of drawn.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.note.add.scan.AddPreviewActivity;

import java.util.List;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AddPreviewContent implements Function2 {
    public final NoteShareSummaryResponse scope;
    public final String prompt;
    public final String hint;
    public final List images;
    public final AddPreviewActivity activity;

    public AddPreviewContent(NoteShareSummaryResponse scope, String prompt, String hint, List images, AddPreviewActivity activity) {
        this.scope = scope;
        this.prompt = prompt;
        this.hint = hint;
        this.images = images;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer;
        composer = (Composer) o;
        int value = (Integer) o1;
        int floor = AddPreviewActivity.NO_FLAGS;
        boolean isward;
        // The low two bits of the changed flags equal 2 when nothing changed, so only that case,
        // together with bit 1, lets the composer skip this group.
        isward = composer.shouldExecute((value & 3) != 2, value & 1);
        if (isward) {
            AddPreviewActivity activity = this.activity;
            boolean isn;
            isn = composer.changedInstance(activity);
            Object p;
            p = composer.rememberedValue();
            // Reuse the remembered callback unless the activity changed or nothing is stored yet
            if (isn || p == Composer.Companion.getEmpty()) {
                AddPreviewLaunchCallback old = new AddPreviewLaunchCallback(activity);
                composer.updateRememberedValue(old);
                p = old;
            }
            // The trailing 0 passes no changed-state knowledge, leaving AddPreviewPage to compare
            // its own arguments.
            AddPreviewKt.AddPreviewPage(scope, prompt, hint, images, (Function0) p, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
