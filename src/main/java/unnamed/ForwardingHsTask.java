package unnamed;

public final class ForwardingHsTask extends zr00 implements lt00 {
    /**
     * Only passes rawMessage to zr00; the class declares no other members.
     */
    public ForwardingHsTask(hs00 rawMessage) {
        super(rawMessage);
    }

}
