package unnamed;

@DebugMetadata(c = "com.example.app.common.data.calendar.CalendarEventEditorRepository", f = "CalendarEventEditorRepository.kt", l = {386, 386}, m = "externalEvents", v = 1)
public final class ExternalEventsContinuation extends Continuation2 {
    public ExternalEventsParams L$0;
    public CalendarEventEditorRepository L$1;
    public Object result;
    public int label;
    public final CalendarEventEditorRepository this$0;

    public ExternalEventsContinuation(CalendarEventEditorRepository $receiver, Continuation2 $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.externalEvents(null, null, null, null, (Continuation2) this);
    }
}
