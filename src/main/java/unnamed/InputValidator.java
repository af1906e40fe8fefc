/*
 * Returns true only when quota is positive, no sessions are in flight, both package strings are
 * empty and the mock flag is off.
 */
package unnamed;

public final class InputValidator {
    public static final boolean isEligible(int remainingSessionQuota, int inFlightSessionCount, String packageName,
                                           String packageDisplayName, boolean includeMockValue) {
        // Null package strings throw NullPointerException here.
        packageName.getClass();
        packageDisplayName.getClass();
        return remainingSessionQuota > 0 && inFlightSessionCount == 0 && packageName.length() == 0
                && packageDisplayName.length() == 0 && !includeMockValue;
    }
}
