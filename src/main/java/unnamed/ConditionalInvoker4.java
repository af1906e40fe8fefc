package unnamed;

public final class ConditionalInvoker4 implements SingleParamCallback {

    public final SingleParamCallback onInput;
    public final ThunkCallback onEmpty;
    public final NoteEditor onComplete;

    public ConditionalInvoker4(SingleParamCallback onInput, ThunkCallback onEmpty, NoteEditor onComplete) {
        this.onInput = onInput;
        this.onEmpty = onEmpty;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invoke(Object arg) {
        String text = (String) arg;
        if (this.onInput != null) {
            this.onInput.invoke(text);
        } else {
            this.onEmpty.invoke();
        }
        this.onComplete.notifyChanged();
        return UnitValue.UNIT;
    }
}
