/*
 * Declares a ParameterizedTask with an empty body.
 */
package unnamed;

public final class NoopListener implements ParameterizedTask {
}
