package unnamed;

public final class EnumSectionContent implements TriFunction {
    public final Event selectedEvent;
    public final SingleParamCallback firstCallback;
    public final SingleParamCallback secondCallback;

    public EnumSectionContent(Event event, SingleParamCallback function1, SingleParamCallback function12) {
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
        if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
            for (Event event : (Iterable<Event>) Event.ALL_EVENTS) {
                boolean z = event == this.selectedEvent;
                boolean zChanged = composer.changed(this.firstCallback) | composer.changed(this.secondCallback) | composer.changedInt(event.ordinal());
                Object objRememberedValue = composer.rememberedValue();
                if (zChanged || objRememberedValue == ComposeContext.Companion.EMPTY) {
                    objRememberedValue = new SelectEventAction(event, this.firstCallback, this.secondCallback);
                    composer.updateRememberedValue(objRememberedValue);
                }
                SurfaceHelper.dropdownItem((ThunkCallback) objRememberedValue, null, false, null, RememberUtilsKt.rememberRestartable(1348253530, true, new EventItemContent(event, z), composer), composer, 196608, 30);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.UNIT;
    }
}
