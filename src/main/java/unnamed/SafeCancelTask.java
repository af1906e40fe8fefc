/*
 * Given a ReportContext, reports completion to the job only while the job has something pending,
 * passing the info value and the two halves unpacked from the context position.
 * CancellationException is rethrown so cancellation still propagates, while any other exception
 * raised by the check or the report is dropped.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SafeCancelTask implements Function1 {
    public final CompletionReporter job;

    public SafeCancelTask(CompletionReporter completionReporter) {
        this.job = completionReporter;
    }

    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        CompletionReporter job = this.job;
        ReportContext ctx = (ReportContext) obj;
        ctx.getClass();
        try {
            if (job.hasPending()) {
                long packed = ctx.position.packed;
                job.reportCompletion(ctx.info.value, PackedValues.first(packed), PackedValues.second(packed));
            }
        } catch (CancellationException e) {
            throw e;
        } catch (Exception unused) {
        }
        return Unit.INSTANCE;
    }
}
