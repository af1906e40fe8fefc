/*
 * Cancels every unfinished work record tied to one id, doing the lookup and each recursive cancel
 * inside a single database transaction so they commit together.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;

public final class CancelWorkRunnable extends AbstractWorkerTask {
    public final WorkManagerHandle processor;
    public final String workSpecId;

    public CancelWorkRunnable(WorkManagerHandle processor, String workSpecId) {
        this.processor = processor;
        this.workSpecId = workSpecId;
    }

    @Override
    public final void doWork() {
        WorkManagerHandle processor = this.processor;
        WorkDatabase database = processor.workDatabase;
        database.beginTransaction();
        try {
            NullnessAnnotated l = database.workSpecDao();
            String id = this.workSpecId;
            for (String s : (ArrayList<String>) ((WorkSpecQueries) l).getUnfinishedWorkIds(id)) {
                AbstractWorkerTask.cancelWorkRecursively(processor, s);
            }
            // Success is marked only after every cancel returns, so if any cancel throws, the
            // finally block ends the transaction without committing and none of the cancels are
            // kept.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
