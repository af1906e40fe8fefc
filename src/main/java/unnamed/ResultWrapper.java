/*
 * Message builder subclass that only forwards its message to MessageBuilderBase.
 */
package unnamed;

public final class ResultWrapper extends MessageBuilderBase {

    public ResultWrapper(GeneratedMessageLite3 hs) {
        super(hs);
    }
}
