/*
 * Composes one pager page: it looks up the ContentMode for the page index in modes and composes
 * the matching mode content with the shared state. Each branch runs in its own replace group with
 * a distinct key, so Compose keeps the slot data of different modes apart when a page changes
 * mode.
 */
package unnamed;

import java.util.List;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.foundation.pager.PagerScope;
import kotlin.jvm.functions.Function4;

public final class ModeSwitchContent implements Function4 {
    public final List modes;
    public final ModeSwitchState state;

    public ModeSwitchContent(List modes, ModeSwitchState state) {
        this.modes = modes;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        final ModeSwitchState state = this.state;
        PagerScope itemScope = (PagerScope) obj;
        int intValue = ((Integer) obj2).intValue();
        Composer composer = (Composer) obj3;
        ((Integer) obj4).getClass();
        itemScope.getClass();
        int ordinal = ((ContentMode) this.modes.get(intValue)).ordinal();
        if (ordinal == 0) {
            composer.startReplaceGroup(1756449439);
            ModeContents.firstModeContent(state, composer, 0);
            composer.endReplaceGroup();
        } else if (ordinal == 1) {
            composer.startReplaceGroup(1756586397);
            ModeContents.secondModeContent(state, composer, 0);
            composer.endReplaceGroup();
        } else if (ordinal != 2) {
            throw Errors2.unexpectedBranch(-220436879, composer);
        } else {
            composer.startReplaceGroup(1756722208);
            ModeContents.thirdModeContent(state, composer, 0);
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
