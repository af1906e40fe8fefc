/*
 * Holds one BlendModeColorFilter, fixed at construction and never reassigned.
 */
package unnamed;

import android.graphics.BlendModeColorFilter;

public class ColorFilterHolder {
    public final BlendModeColorFilter filter;

    public ColorFilterHolder(BlendModeColorFilter filter) {
        this.filter = filter;
    }
}
