/*
 * Index callback that passes the item at the given position to the sender and returns the constant
 * key "live_caption_segment". The index must be a Number inside the list's bounds, or get throws.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ListItemSender implements Function1 {
    public final List $items;
    public final LiveCaptionSegmentCallback $sender;

    public ListItemSender(LiveCaptionSegmentCallback sender, List items) {
        this.$sender = sender;
        this.$items = items;
    }

    @Override
    public final Object invoke(Object index) {
        int position = ((Number) index).intValue();
        Object item = this.$items.get(position);
        this.$sender.invoke(item);
        return "live_caption_segment";
    }
}
