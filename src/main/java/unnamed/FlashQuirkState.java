/*
 * Records whether the UseTorchAsFlashQuirk is present in a quirk set.
 */
package unnamed;

import androidx.camera.camera2.internal.compat.quirk.UseTorchAsFlashQuirk;

public final class FlashQuirkState {
    public final boolean useTorchAsFlash;

    public FlashQuirkState(QuirkSet quirks) {
        // Read once in the constructor, so later changes to the set are not seen.
        this.useTorchAsFlash = quirks.contains(UseTorchAsFlashQuirk.class);
    }
}
