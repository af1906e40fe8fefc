/*
 * Task that, when run and the session reports more than zero pending items, submits processPending
 * to the session's executor. Its a() returns the fixed string "100888".
 */
package unnamed;

public final class ReschedulingTask extends com.xiaomi.push.ah.a {
    
    public final PushSession session;
    
    public ReschedulingTask(PushSession session) {
        super();
        this.session = session;
    }
    
    @Override
    public final String a() {
        return "100888";
    }
    
    @Override
    public final void run() {
        PushSession session = this.session;
        // Zero or negative pending counts return at once, so nothing is submitted.
        if (session.pendingCount() <= 0) {
            return;
        }
        session.executor.execute(new Runnable() {
            
            @Override
            public final void run() {
                PushSession session = ReschedulingTask.this.session;
                int value = PushSession.DEFAULT_VALUE;
                session.processPending();
            }
        });
    }
}
