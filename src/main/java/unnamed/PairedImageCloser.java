/*
 * Listener whose d callback closes the secondary d it was built with; the argument passed in is
 * not read.
 */
package unnamed;

import androidx.camera.core.ImageProcessingUtil;
import androidx.camera.core.b;
import androidx.camera.core.d;

public final class PairedImageCloser implements b.a {
    public final d primary;
    public final d secondary;

    public PairedImageCloser(d primary, d secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override // androidx.camera.core.b.a
    public final void d(b image) {
        int i = ImageProcessingUtil.a_4;
        this.secondary.close();
    }
}
