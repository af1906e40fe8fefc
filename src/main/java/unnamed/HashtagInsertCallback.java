package unnamed;

public final class HashtagInsertCallback implements bbh {
    public final zah callback;
    public final f4m state;

    public HashtagInsertCallback(zah callback, f4m mutableState) {
        this.callback = callback;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        str.getClass();
        TagPickerSheetUi.insertHashtag(this.callback, this.state, str);
        return jvx.a;
    }
}
