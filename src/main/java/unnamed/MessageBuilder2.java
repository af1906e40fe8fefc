package unnamed;

public final class MessageBuilder2 extends BuilderBase implements z710 {
    public MessageBuilder2() {
        super(null);
        if (true) {
            throw null;
        }
    }

    public final void setTitle(String str) {
        ensureMutable();
        ((MessageImpl) this.message).writeTitle(str);
    }

    public final void setBody(String str) {
        ensureMutable();
        ((MessageImpl) this.message).writeBody(str);
    }

    public final void setUpdatedAt(long timestamp) {
        ensureMutable();
        ((MessageImpl) this.message).writeUpdatedAt(timestamp);
    }

    public MessageBuilder2(l510 message) {
        super(message);
    }
}
