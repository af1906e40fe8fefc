package unnamed;

public final class ModelWrapper implements SingleParamCallback {
    @Override
    public final Object invoke(Object obj) {
        CalendarEvent event = (CalendarEvent) obj;
        event.getClass();
        return new CalendarEventItem(event);
    }
}
