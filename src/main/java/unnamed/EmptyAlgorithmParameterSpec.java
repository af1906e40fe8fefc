/*
 * An algorithm parameter spec that carries no parameters at all.
 */
package unnamed;

import java.security.spec.AlgorithmParameterSpec;

public final class EmptyAlgorithmParameterSpec implements AlgorithmParameterSpec {
}
