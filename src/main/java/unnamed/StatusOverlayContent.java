/*
 * Composes up to two status icons for a caption overlay as a three-argument composable lambda. The
 * first is a primary action, shown unless it is hidden or the code is 11329 or 11330. The second
 * is a retry action, shown only when the status is FAILED. Each slot opens and closes its own
 * group whether or not it draws anything.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class StatusOverlayContent implements Function3 {

    public final boolean hidePrimaryAction;

    public final Integer code;

    public final Function0 primaryAction;

    public final CaptionStatus status;

    public final Function0 retryAction;

    public StatusOverlayContent(boolean hidePrimaryAction, Integer code, Function0 primaryAction, CaptionStatus status, Function0 retryAction) {
        this.hidePrimaryAction = hidePrimaryAction;
        this.code = code;
        this.primaryAction = primaryAction;
        this.status = status;
        this.retryAction = retryAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        GroupComposer composer = (GroupComposer) obj2;
        int intValue = ((Integer) obj3).intValue();
        // The third argument carries change flags. Bit 0 set, or bit 4 clear, lets the body run. A
        // value of 16 alone skips it, while 17 or 0 runs it.
        if (composer.shouldRun(intValue & 1, (intValue & 17) != 16)) {
            Modifier.Companion baseModifier = Modifier.Companion;
            if (!this.hidePrimaryAction) {
                Integer code = this.code;
                // A null code passes both checks, so the primary icon is shown.
                if ((code == null || code.intValue() != 11329) && (code == null || code.intValue() != 11330)) {
                    composer.beginGroup(1333907049);
                    Modifier modifier = ComposeUnits.sizeIn(baseModifier, 1.0f, 0.0f, 0.0f, 0.0f, 14);
                    EdgePadding padding = new EdgePadding(0.0f, 0.0f, 0.0f, 0.0f);
                    StatusIcon.show(this.primaryAction, modifier, false, padding, StatusIconContent.primaryContent, composer, 905969712, 252);
                } else {
                    // The same group key is opened for every empty branch, so the begin and end
                    // calls stay balanced whichever branch runs.
                    composer.beginGroup(-1651229081);
                }
            } else {
                composer.beginGroup(-1651229081);
            }
            // This closes whichever group the branches above opened. Removing it would leave the
            // primary slot's group unclosed.
            composer.endGroup();
            // The retry icon appears only for the FAILED status. Every other status, and null,
            // takes the empty group.
            if (this.status == CaptionStatus.FAILED) {
                composer.beginGroup(1333924047);
                Modifier modifier = ComposeUnits.sizeIn(baseModifier, 1.0f, 0.0f, 0.0f, 0.0f, 14);
                EdgePadding padding = new EdgePadding(0.0f, 0.0f, 0.0f, 0.0f);
                StatusIcon.show(this.retryAction, modifier, false, padding, StatusIconContent.retryContent, composer, 905969712, 252);
            } else {
                composer.beginGroup(-1651229081);
            }
            composer.endGroup();
        } else {
            // When the flags say nothing changed, the composer is told to skip the rest of this
            // group.
            composer.skipRest();
        }
        return Unit.INSTANCE;
    }
}
