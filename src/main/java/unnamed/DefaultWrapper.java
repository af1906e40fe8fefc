/*
 * Final BaseWrapper subclass declaring no members, so it behaves exactly as BaseWrapper.
 */
package unnamed;

public final class DefaultWrapper extends BaseWrapper {}
