/*
 * ComparableKey that holds another ComparableKey together with a SecureRandom and adds no
 * behaviour of its own.
 */
package unnamed;

import java.security.SecureRandom;

public final class SecureRandomSource implements ComparableKey {
    public final ComparableKey delegate;
    public final SecureRandom random;

    public SecureRandomSource(ComparableKey comparableKey, SecureRandom secureRandom) {
        this.random = secureRandom;
        this.delegate = comparableKey;
    }
}
