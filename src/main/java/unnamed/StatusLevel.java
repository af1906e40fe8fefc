/*
 * Three status levels, ordered from Normal to Critical, each holding a color resource id.
 */
package unnamed;

import com.lorleto.prirelia.R;

public enum StatusLevel {
    Normal(R.color.status_connected),
    Warning(R.color.ring_battery_warning),
    Critical(R.color.ring_battery_critical);

    public final int colorRes;

    StatusLevel(int i) {
        this.colorRes = i;
    }
}
