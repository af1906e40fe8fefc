/*
 * Marker AlgorithmParameterSpec that carries no parameters or state.
 */
package unnamed;

import java.security.spec.AlgorithmParameterSpec;

public final class EmptyParamSpec implements AlgorithmParameterSpec {
}
