/*
 * Exposes two boolean state checks, isReady and isBusy, for implementers to answer.
 */
package unnamed;

public interface FlagProvider {
    boolean isReady();
    boolean isBusy();
}
