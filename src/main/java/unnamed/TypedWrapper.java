/*
 * Wraps a GeneratedRecord as a Stateful continuation.
 */
package unnamed;

public final class TypedWrapper extends BaseContinuation implements Stateful {
    public TypedWrapper(GeneratedRecord generatedRecord) {
        super(generatedRecord);
    }
}
