package unnamed;

public final class BoundInvoker implements zah {
    public final bbh action;
    public final AttachmentItem data;

    public BoundInvoker(bbh function1, AttachmentItem attachmentItem) {
        this.action = function1;
        this.data = attachmentItem;
    }

    @Override
    public final Object invoke() {
        // The same captured item goes to action on every call, and its result is ignored.
        this.action.invoke(this.data);
        return jvx.a;
    }
}
