/*
 * Content node that only holds a builder function taking an EventBus and a Context; nothing here
 * assigns it or calls it.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PopupContentHost extends NodeBase implements ContentNode {
    public Function2<? super EventBus, ? super Context, Unit> contentBuilder;

    public PopupContentHost() {
        super();
        throw null;
    }

    public PopupContentHost(int i) {
    }
}
