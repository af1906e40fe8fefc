package unnamed;

public final class ContentListenerNode extends Modifier4.ModifierNodeImpl implements ContentListener {
    public SingleParamCallback<? super ContentState, UnitValue> listener;

    public ContentListenerNode() {
        throw null;
    }

    @Override
    public final void onContent(ContentEvent event) {
        this.listener.invoke(event);
    }

    public ContentListenerNode(int i) {}
}
