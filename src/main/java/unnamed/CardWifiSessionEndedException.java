/*
 * Checked exception with a fixed message and no cause or other state.
 */
package unnamed;

public final class CardWifiSessionEndedException extends Exception {

    public CardWifiSessionEndedException() {
        super("Card Wi-Fi session ended after Bluetooth returned");
    }
}
