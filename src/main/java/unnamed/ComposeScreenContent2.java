/*
 * A composable lambda that draws an image preview pager over the given snapshot list and pager
 * state, passing a remembered StateHolder as its callback.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class ComposeScreenContent2 implements Function2 {
    public final SnapshotStateList content;
    public final ImagePagerState theme;

    public ComposeScreenContent2(SnapshotStateList content, ImagePagerState theme) {
        this.content = content;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = (Integer) obj2;
        // The body runs unless the flags say the parameters are unchanged ((i & 3) == 2) and the
        // composer allows skipping. When it skips, skipToGroupEnd keeps the composition in step.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            Object p = composer.rememberedValue();
            // The StateHolder is created once, on first composition, and stored, so later
            // recompositions reuse the same instance.
            if (p == Composer.Companion.getEmpty()) {
                p = new StateHolder();
                composer.updateRememberedValue(p);
            }
            NoteAttachmentsKt.renderImagesPreviewPager(false, false, content, theme, (Function1) p, null, composer, 29104, 33);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
