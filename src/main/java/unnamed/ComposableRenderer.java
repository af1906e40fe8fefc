package unnamed;

public final class ComposableRenderer implements Function2 {
    public final ChatMediaItem.DocumentItem state;
    public final ThunkCallback content;

    public ComposableRenderer(ChatMediaItem.DocumentItem image, ThunkCallback content, int i) {
        state = image;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object arg1) {
        Composer $composer = (Composer) obj;
        ((Integer) arg1).getClass();
        int flags = Bits.updateChangedFlags(1);
        ChatMediaKt.DocumentCard(state, content, $composer, flags);
        return UnitValue.UNIT;
    }
}
