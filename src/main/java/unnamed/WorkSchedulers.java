/*
 * Hands runnable work to WorkManager schedulers. Inside one database transaction it reads two
 * lists of WorkSpecs and stamps the first list as scheduled with the current time. After the
 * commit, schedulers with limited slots get the first list and all others get the second. An empty
 * or null scheduler list returns before the database is touched.
 */
package unnamed;

import androidx.work.Configuration;
import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;

public final class WorkSchedulers {
    public static final String TAG = LogTags.prefixed("Schedulers");

    public static void scheduleWork(Configuration configuration, WorkDatabase workDatabase, List<Scheduler> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        WorkSpecDao workSpecDao = workDatabase.workSpecDao();
        // Both reads and the scheduled stamps commit together. If anything throws, endTransaction
        // without setTransactionSuccessful rolls the stamps back.
        workDatabase.beginTransaction();
        ArrayList arrayList;
        ArrayList arrayList2;
        try {
            WorkSpecDaoImpl workSpecDaoImpl = (WorkSpecDaoImpl) workSpecDao;
            arrayList = workSpecDaoImpl.eligibleForScheduling(configuration.h);
            arrayList2 = workSpecDaoImpl.allEligibleForScheduling();
            if (arrayList.size() > 0) {
                long currentTimeMillis = System.currentTimeMillis();
                for (WorkSpec workSpec : (ArrayList<WorkSpec>) arrayList) {
                    // All specs in this pass share one timestamp taken before the loop.
                    workSpecDaoImpl.markScheduled(currentTimeMillis, workSpec.id);
                }
            }
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
        // Schedulers are called only after the transaction has ended, so they never run inside it.
        if (arrayList.size() > 0) {
            WorkSpec[] eligibleWorkSpecs = (WorkSpec[]) arrayList.toArray(new WorkSpec[arrayList.size()]);
            for (Scheduler scheduler : list) {
                // Each scheduler gets exactly one of the two arrays, chosen by hasLimitedSlots.
                if (scheduler.hasLimitedSlots()) {
                    scheduler.schedule(eligibleWorkSpecs);
                }
            }
        }
        if (arrayList2.size() > 0) {
            WorkSpec[] allEligibleWorkSpecs = (WorkSpec[]) arrayList2.toArray(new WorkSpec[arrayList2.size()]);
            for (Scheduler scheduler : list) {
                if (!scheduler.hasLimitedSlots()) {
                    scheduler.schedule(allEligibleWorkSpecs);
                }
            }
        }
    }
}
