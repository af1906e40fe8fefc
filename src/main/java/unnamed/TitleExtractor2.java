/*
 * Takes a SessionState, reads its current title, and returns it with the Markdown removed by
 * AskTextUtils.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskTextUtils;
import kotlin.jvm.functions.Function1;

public final class TitleExtractor2 implements Function1 {

    @Override
    public Object invoke(Object sessionArg) {
        SessionState state = (SessionState) sessionArg;
        // Throws NullPointerException for a null state.
        state.getClass();
        String raw = (String) state.titleState.getValue();
        return AskTextUtils.stripMarkdown(raw);
    }
}
