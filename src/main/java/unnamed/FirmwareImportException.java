/*
 * An IOException that keeps the card whose firmware import failed along with the causing
 * exception, and puts the card in its message.
 */
package unnamed;

import java.io.IOException;

public final class FirmwareImportException
extends IOException {
    public final FirmwareCard card;

    public FirmwareImportException(FirmwareCard firmwareCard, Exception exception) {
        super("Card firmware import failed: " + firmwareCard, exception);
        this.card = firmwareCard;
    }
}
