/*
 * ResourceException subtype that only passes its source and message to the superclass.
 */
package unnamed;

public final class NamedBinding extends ResourceException {
    public NamedBinding(ErrorSource source, String message) {
        super(source, message);
    }
}
