/*
 * Composable dropdown content that shows each Event in ALL_EVENTS as a menu item and marks the one
 * equal to the selected event. For each event it keeps a remembered SelectEventAction built from
 * the two callbacks. That action is rebuilt only when either callback or the event's ordinal
 * changed, or when nothing is cached yet. The action becomes the item's click handler, and
 * restartable EventItemContent becomes its label.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class EnumSectionContent implements Function3 {
    public final Event selectedEvent;
    public final Function1 firstCallback;
    public final Function1 secondCallback;

    public EnumSectionContent(Event event, Function1 function1, Function1 function12) {
        this.selectedEvent = event;
        this.firstCallback = function1;
        this.secondCallback = function12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        DropdownScope scope = (DropdownScope) obj;
        ComposeContext composer = (ComposeContext) obj2;
        int intValue = ((Integer) obj3).intValue();
        scope.getClass();
        // The first argument is false only when the masked value equals 16, and then the group may
        // be skipped. For example, 16 gives false, while 0 or 17 give true.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            for (Event event : (Iterable<Event>) Event.ALL_EVENTS) {
                // This compares by identity, so only the exact selected instance is marked.
                boolean z = event == this.selectedEvent;
                boolean zChanged = composer.changed(this.firstCallback) | composer.changed(this.secondCallback) | composer.changedInt(event.ordinal());
                Object objRememberedValue = composer.rememberedValue();
                if (zChanged || objRememberedValue == ComposeContext.Companion.EMPTY) {
                    objRememberedValue = new SelectEventAction(event, this.firstCallback, this.secondCallback);
                    composer.updateRememberedValue(objRememberedValue);
                }
                SurfaceHelper.dropdownItem((Function0) objRememberedValue, null, false, null, RememberUtilsKt.rememberRestartable(1348253530, true, new EventItemContent(event, z), composer), composer, 196608, 30);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
