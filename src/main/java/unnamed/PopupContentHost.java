package unnamed;

import android.content.Context;

public final class PopupContentHost extends NodeBase implements ContentNode {
    public Function2<? super EventBus, ? super Context, UnitValue> contentBuilder;

    public PopupContentHost() {
        super();
        throw null;
    }

    public PopupContentHost(int i) {
    }
}
