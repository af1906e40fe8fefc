package unnamed;

import kotlin.Unit;

public final class ResultForwarder implements UnaryFunction {
    public final UnaryFunction forwarder;

    public ResultForwarder(UnaryFunction forwarder) {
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
