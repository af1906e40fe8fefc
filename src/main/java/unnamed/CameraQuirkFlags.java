/*
 * Captures two camera quirk checks from a QuirkSet into final booleans at construction, so later
 * reads do not query the set again.
 */
package unnamed;

import androidx.camera.camera2.internal.compat.quirk.CaptureIntentPreviewQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk;

import java.util.Iterator;

public final class CameraQuirkFlags {
    public final boolean hasIntentPreviewQuirk;
    public final boolean hasSnapshotQuirk;

    public CameraQuirkFlags(QuirkSet quirks) {
        Iterator it = quirks.getAll(CaptureIntentPreviewQuirk.class).iterator();
        boolean found;
        // Scans the CaptureIntentPreviewQuirk entries and stops at the first whose a() returns
        // true; an empty list, or no match, gives false.
        while (true) {
            if (!it.hasNext()) {
                found = false;
                break;
            } else if (((CaptureIntentPreviewQuirk) it.next()).a()) {
                found = true;
                break;
            }
        }
        this.hasIntentPreviewQuirk = found;
        this.hasSnapshotQuirk = quirks.contains(ImageCaptureFailedForVideoSnapshotQuirk.class);
    }
}
