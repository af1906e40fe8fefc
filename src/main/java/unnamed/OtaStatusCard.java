/*
 * Composable lambda that redraws RingOtaComposables.StatusCard with the stored connection state,
 * title, subtitle, optional icon resource id and footer.
 */
package unnamed;

import com.prirelia.ring.sdk.ConnectionState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OtaStatusCard implements Function2 {
    public final ConnectionState state;
    public final String title;
    public final String subtitle;
    public final Integer iconResId;
    public final String footer;

    public OtaStatusCard(ConnectionState connectionState3, String str, String str2, Integer num, String str3, int flags) {
        this.state = connectionState3;
        this.title = str;
        this.subtitle = str2;
        this.iconResId = num;
        this.footer = str3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The changed flags handed to StatusCard are derived from the constant 1 through
        // updateChangedFlags, independent of the arguments passed to invoke.
        int updated = RecomposeScopeImplKt.updateChangedFlags(1);
        RingOtaComposables.StatusCard(this.state, this.title, this.subtitle, this.iconResId, this.footer, composer, updated);
        return Unit.INSTANCE;
    }
}
