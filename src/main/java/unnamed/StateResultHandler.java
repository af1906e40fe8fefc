/*
 * Click handler for a linked text range. A URL link goes to its own listener if one is set,
 * otherwise to the URI handler; a tag link only notifies its listener.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateResultHandler implements Function0 {
    public final StyledText.Range range;
    public final StringCallback2 uriHandler;

    public StateResultHandler(TextLinkComposer textLinkComposer, StyledText.Range range, StringCallback2 stringCallback2) {
        this.range = range;
        this.uriHandler = stringCallback2;
    }

    @Override
    public final Object invoke() {
        StringCallback2 stringCallback2 = this.uriHandler;
        // Casting range.item throws ClassCastException if it is not a TextLink, and any other
        // TextLink kind falls through unhandled.
        TextLink link = (TextLink) this.range.item;
        if (link instanceof TextLink.Url) {
            LinkClickListener listener = ((TextLink.Url) link).listener;
            if (listener != null) {
                listener.onClick(link);
            } else {
                try {
                    stringCallback2.accept(((TextLink.Url) link).url);
                } catch (IllegalArgumentException unused) {
                    // Links that cannot be opened are ignored.
                }
            }
        } else if (link instanceof TextLink.Tag) {
            LinkClickListener listener = ((TextLink.Tag) link).listener;
            if (listener != null) {
                // A tag without a listener has no fallback, so the click is dropped.
                listener.onClick(link);
            }
        }
        return Unit.INSTANCE;
    }
}
