package unnamed;

public final class NoOpInvoker2 implements SingleParamCallback {
    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        ((NoteDetailSmartCardMarkdown) obj).getClass();
        return null;
    }
}
