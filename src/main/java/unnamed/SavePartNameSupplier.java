/*
 * Lazily builds a log message that quotes a part's URI in ASCII form after passing it through
 * Bits.sanitize.
 */
package unnamed;

public final class SavePartNameSupplier implements LazyValue2 {

    public final PartUri uri;

    public SavePartNameSupplier(PartUri uri) {
        this.uri = uri;
    }

    @Override
    public final Object get() {
        String sanitizedUri = Bits.sanitize(uri.uri.toASCIIString());
        return new SimpleLogMessage("Save part '" + sanitizedUri + "'");
    }
}
