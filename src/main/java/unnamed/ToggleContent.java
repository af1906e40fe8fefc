/*
 * Compose content that draws the share preview, passing 0 as the float when expanded and 20 when
 * collapsed, unless the composer skips the group.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleContent implements Function2 {
    public final ShareImageSheetState state;
    public final boolean expanded;

    public ToggleContent(ShareImageSheetState shareImageSheetState, boolean z) {
        this.state = shareImageSheetState;
        this.expanded = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips when the low two flag bits equal 2 and the composer agrees.
        if (composer.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
            ShareImageUi.drawSharePreview(this.state, this.expanded ? 0.0f : 20.0f, this.expanded, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
