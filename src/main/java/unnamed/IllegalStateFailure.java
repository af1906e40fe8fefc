/*
 * DecoderException variant that wraps an IllegalStateException together with an error code.
 */
package unnamed;

public final class IllegalStateFailure extends DecoderException
{
    public IllegalStateFailure(final IllegalStateException ex, final ErrorCode errorCode) {
        super(ex, errorCode);
    }
}
