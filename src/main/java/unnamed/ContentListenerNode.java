/*
 * Compose modifier node that forwards each content event to a replaceable listener function.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContentListenerNode extends Modifier.ModifierNodeImpl implements ContentListener {
    public Function1<? super ContentState, Unit> listener;

    public ContentListenerNode() {
        throw null;
    }

    @Override
    public final void onContent(ContentEvent event) {
        // listener must be assigned before the first event, because the int constructor leaves it
        // null.
        this.listener.invoke(event);
    }

    public ContentListenerNode(int i) {}
}
