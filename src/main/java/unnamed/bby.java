/*
 * Holds the jxv, isw and timebase quirk given at construction, plus a mutable isw e and a long d.
 */
package unnamed;

import androidx.camera.video.internal.compat.quirk.CameraUseInconsistentTimebaseQuirk;

public final class bby {
    public isw e;
    /**
     * d starts at -1.
     */
    public long d = -1L;
    public final jxv a;
    public final isw b;
    public final CameraUseInconsistentTimebaseQuirk c;

    public bby(jxv a, isw b, CameraUseInconsistentTimebaseQuirk c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
