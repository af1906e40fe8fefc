/*
 * Message type built on BaseMessage; the useful constructor passes its MessageInstance straight to
 * the base class.
 */
package unnamed;

public final class DefaultOptionsDetail extends BaseMessage implements MessageContract {
    public DefaultOptionsDetail() {
        super(null);
        throw null;
    }
    
    public DefaultOptionsDetail(MessageInstance l) {
        super(l);
    }
    
}
