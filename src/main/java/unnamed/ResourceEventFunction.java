/*
 * kind selects the behavior. kind 0 loads the network-error string for a Context. Any other kind
 * reports whether a SidebarAd has positive start and end times.
 */
package unnamed;

import android.content.Context;
import com.lorleto.prirelia.R;

public final class ResourceEventFunction implements Lambda1 {

    public final int kind;

    public ResourceEventFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                Context context = (Context) p1;
                return ResourceLoader.load(context, R.string.network_error);
            }
            default: {
                SidebarAd ad = (SidebarAd) p1;
                // Zero or negative times count as unset, so an ad with start 5 and end 0 gives
                // false.
                return ad.getStartTime() > 0L && ad.getEndTime() > 0L;
            }
        }
    }
}
