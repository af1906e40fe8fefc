/*
 * Two small helpers for building crypto provider entries: one registers an algorithm string and
 * hands back a fresh builder, and the other turns any object's text into a thrown IOException.
 */
package unnamed;

import java.io.IOException;

import org.spongycastle.jcajce.provider.config.ConfigurableProvider;

public final class ProviderUtil {
    /**
     * Appends paramName and then prefix to the given builder and registers the result with the
     * provider as the value for the key packageName. A new empty builder is returned for the next
     * entry, while the caller's builder keeps its appended text.
     */
    public static StringBuilder appendAndAddAlgorithm(String paramName, String prefix,
                                                      String packageName, StringBuilder stringBuilder,
                                                      ConfigurableProvider provider) {
        stringBuilder.append(paramName);
        stringBuilder.append(prefix);
        provider.addAlgorithm(packageName, stringBuilder.toString());
        return new StringBuilder();
    }

    /**
     * Always throws; the message is the argument's toString, so a null argument raises
     * NullPointerException instead of IOException.
     */
    public static void throwAsIOException(Object stringBuilder) throws IOException {
        throw new IOException(stringBuilder.toString());
    }
}
