package unnamed;

import android.graphics.DashPathEffect;

public final class DashPathHolder {
    public final DashPathEffect effect;

    public DashPathHolder(DashPathEffect dashPathEffect) {
        this.effect = dashPathEffect;
    }
}
