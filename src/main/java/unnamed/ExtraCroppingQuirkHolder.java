/*
 * Stores the ExtraCroppingQuirk that fre.a.b returns for that class, fetched once per instance at
 * construction.
 */
package unnamed;

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;

public final class ExtraCroppingQuirkHolder {
    public final ExtraCroppingQuirk quirk = (ExtraCroppingQuirk) fre.a.b(ExtraCroppingQuirk.class);
}
