/*
 * Interface with no methods, parameterized by a KeySpec2 subtype.
 */
package unnamed;

public interface ParameterizedTask<ParametersT extends KeySpec2> {
}
