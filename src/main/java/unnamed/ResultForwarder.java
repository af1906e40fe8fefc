/*
 * Converts each PlaylistShareEntity it receives into a SuggestionItem with the entity's id and
 * name and a null third field, then passes that item to the wrapped callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultForwarder implements Function1 {
    public final Function1 forwarder;

    public ResultForwarder(Function1 forwarder) {
        this.forwarder = forwarder;
    }

    @Override
    public final Object invoke(Object o) {
        PlaylistShareEntity playlistShareEntity2 = (PlaylistShareEntity) o;
        SuggestionItem suggestionItem = new SuggestionItem(playlistShareEntity2.id, playlistShareEntity2.name, null);
        this.forwarder.invoke(suggestionItem);
        return Unit.INSTANCE;
    }
}
