/*
 * Unchecked exception with a fixed message that carries the URLs still reported missing.
 */
package unnamed;

import java.util.List;

public final class PersistentMissingUrlException extends RuntimeException {
    public final List<String> urls;

    public PersistentMissingUrlException(List<String> urls) {
        super("persistent missing url");
        this.urls = urls;
    }
}
