/*
 * Continuation subclass whose one-argument constructor just forwards a GeneratedMessageLite3 to
 * BaseContinuation.
 */
package unnamed;

public final class FallbackSpan extends BaseContinuation implements Stateful {
    public FallbackSpan() {
        super((GeneratedMessageLite3) null);
        throw null;
    }

    public FallbackSpan(GeneratedMessageLite3 var1) {
        super(var1);
    }
}
