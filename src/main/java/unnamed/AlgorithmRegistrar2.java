/*
 * Appends the OID to the caller's builder in place, then registers the builder's whole text as an
 * algorithm key under the given classification.
 */
package unnamed;

import org.spongycastle.jcajce.provider.config.ConfigurableProvider;

public final class AlgorithmRegistrar2 implements Registration {
  public static void registerAlgorithm(StringBuilder sb, ObjectIdentifier oid, ConfigurableProvider configurableProvider, String classification) {
    sb.append(oid);
    configurableProvider.addAlgorithm(sb.toString(), classification);
  }
}
