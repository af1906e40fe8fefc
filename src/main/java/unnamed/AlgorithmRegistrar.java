/*
 * Appends the prefix to the given builder and registers the combined text as the algorithm for
 * localPart. It then returns a new builder that starts with the suffix.
 */
package unnamed;

import org.spongycastle.jcajce.provider.config.ConfigurableProvider;

public final class AlgorithmRegistrar {
    public static StringBuilder registerAlgorithm(String prefix, String localPart, String suffix, StringBuilder sb, ConfigurableProvider configurableProvider) {
        sb.append(prefix);
        configurableProvider.addAlgorithm(localPart, sb.toString());
        StringBuilder builder = new StringBuilder();
        builder.append(suffix);
        return builder;
    }
}
