package unnamed;

/**
 * Adds no members. Construction only forwards source to BaseContinuation.
 */
public final class SchemaSubtype extends BaseContinuation implements lt00 {
    public SchemaSubtype(hs00 source) {
        super(source);
    }
}
