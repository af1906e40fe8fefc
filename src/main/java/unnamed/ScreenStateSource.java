/*
 * Parcelable-compatible source that exposes a primary credential and a secondary screen state.
 */
package unnamed;

public interface ScreenStateSource extends ParcelableCompat {
    WebSignInCredential getPrimaryState();

    SecondaryScreenState getSecondaryState();
}
