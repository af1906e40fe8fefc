/*
 * A Room insertion adapter that writes one WorkSpec row. createQuery supplies an INSERT OR IGNORE
 * with 25 positional parameters, and bind fills them from a WorkSpecEntry in column order. Absent
 * strings and blobs bind NULL, enums are stored as small integers and booleans as 0 or 1. Columns
 * 18 to 25 are all NULL when the entry has no constraints. An enum value the mapping does not
 * cover stops binding at that column after ConversionFailure.raise is called.
 */
package unnamed;

import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.HashSet;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;

public final class WorkSpecInsertAdapter extends InsertionAdapter {

    public WorkSpecInsertAdapter(RoomDatabase appDatabase2) {
        super(appDatabase2);
    }

    @Override
    public final String createQuery() {
        // INSERT OR IGNORE leaves a conflicting existing row untouched instead of failing or
        // replacing it; the placeholders follow the listed column order, which the indexes in bind
        // must match.
        return "INSERT OR IGNORE INTO `WorkSpec` (`id`,`state`,`worker_class_name`,`input_merger_class_name`,`input`,`output`,`initial_delay`,`interval_duration`,`flex_duration`,`run_attempt_count`,`backoff_policy`,`backoff_delay_duration`,`period_start_time`,`minimum_retention_duration`,`schedule_requested_at`,`run_in_foreground`,`out_of_quota_policy`,`required_network_type`,`requires_charging`,`requires_device_idle`,`requires_battery_not_low`,`requires_storage_not_low`,`trigger_content_update_delay`,`trigger_max_content_delay`,`content_uri_triggers`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SQLiteStatement statement, Object entity) {
        // The entity is cast to WorkSpecEntry, and statement indexes start at 1.
        WorkSpecEntry workSpec = (WorkSpecEntry) entity;
        String id = workSpec.id;
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindText(1, id);
        }
        // State is stored as the integer from WorkStateConverter and is never NULL.
        statement.bindLong(2, WorkStateConverter.stateToInt(workSpec.state));
        String workerClassName = workSpec.workerClassName;
        if (workerClassName == null) {
            statement.bindNull(3);
        } else {
            statement.bindText(3, workerClassName);
        }
        String inputMergerClassName = workSpec.inputMergerClassName;
        if (inputMergerClassName == null) {
            statement.bindNull(4);
        } else {
            statement.bindText(4, inputMergerClassName);
        }
        // Input and output data are turned into bytes by androidx.work.b.b, and a null result is
        // stored as NULL.
        byte[] inputBytes = androidx.work.b.b(workSpec.input);
        if (inputBytes == null) {
            statement.bindNull(5);
        } else {
            statement.bindBlob(5, inputBytes);
        }
        byte[] outputBytes = androidx.work.b.b(workSpec.output);
        if (outputBytes == null) {
            statement.bindNull(6);
        } else {
            statement.bindBlob(6, outputBytes);
        }
        statement.bindLong(7, workSpec.initialDelay);
        statement.bindLong(8, workSpec.intervalDuration);
        statement.bindLong(9, workSpec.flexDuration);
        statement.bindLong(10, workSpec.runAttemptCount);
        BackoffMode backoffPolicy = workSpec.backoffPolicy;
        // Backoff policy ordinal 0 stores 0 and ordinal 1 stores 1; any other ordinal goes to
        // ConversionFailure.raise, and the remaining columns are left unbound.
        int backoffOrdinal = backoffPolicy.ordinal();
        if (backoffOrdinal == 0) {
            statement.bindLong(11, 0);
        } else if (backoffOrdinal != 1) {
            ConversionFailure.raise("Could not convert ", backoffPolicy, " to int");
            return;
        } else {
            statement.bindLong(11, 1);
        }
        statement.bindLong(12, workSpec.backoffDelayDuration);
        statement.bindLong(13, workSpec.periodStartTime);
        statement.bindLong(14, workSpec.minimumRetentionDuration);
        statement.bindLong(15, workSpec.scheduleRequestedAt);
        // Booleans are stored as 1 for true and 0 for false.
        statement.bindLong(16, workSpec.runInForeground ? 1L : 0L);
        QuotaExceededPolicy outOfQuotaPolicy = workSpec.outOfQuotaPolicy;
        // The out-of-quota policy uses the same two-value mapping as the backoff policy.
        int quotaOrdinal = outOfQuotaPolicy.ordinal();
        if (quotaOrdinal == 0) {
            statement.bindLong(17, 0);
        } else if (quotaOrdinal != 1) {
            ConversionFailure.raise("Could not convert ", outOfQuotaPolicy, " to int");
            return;
        } else {
            statement.bindLong(17, 1);
        }
        WorkConstraints constraints = workSpec.constraints;
        // Without constraints this branch is skipped, and columns 18 to 25 are bound NULL at the
        // end.
        if (constraints != null) {
            NetworkRequirement networkType = constraints.requiredNetworkType;
            // Ordinals 0 to 4 bind their own value. TEMPORARILY_UNMETERED binds 5 only on API 30
            // or higher, and any other case raises a conversion failure.
            switch (networkType.ordinal()) {
                case 0:
                    statement.bindLong(18, 0);
                    break;
                case 1:
                    statement.bindLong(18, 1);
                    break;
                case 2:
                    statement.bindLong(18, 2);
                    break;
                case 3:
                    statement.bindLong(18, 3);
                    break;
                case 4:
                    statement.bindLong(18, 4);
                    break;
                default:
                    if (Build.VERSION.SDK_INT < 30 || networkType != NetworkRequirement.TEMPORARILY_UNMETERED) {
                        ConversionFailure.raise("Could not convert ", networkType, " to int");
                        return;
                    }
                    statement.bindLong(18, 5);
                    break;
            }
            statement.bindLong(19, constraints.requiresCharging ? 1L : 0L);
            statement.bindLong(20, constraints.requiresDeviceIdle ? 1L : 0L);
            statement.bindLong(21, constraints.requiresBatteryNotLow ? 1L : 0L);
            statement.bindLong(22, constraints.requiresStorageNotLow ? 1L : 0L);
            statement.bindLong(23, constraints.triggerContentUpdateDelay);
            statement.bindLong(24, constraints.triggerMaxContentDelay);
            UriSetHolder uriSetHolder = constraints.contentUriTriggers;
            HashSet<UriSetHolder.UriKey> set = uriSetHolder.triggers;
            byte[] triggerBytes = null;
            // An empty trigger set stores NULL rather than an empty blob.
            if (set.size() != 0) {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                ObjectOutputStream objectOutputStream = null;
                try {
                    objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
                    // The blob holds the count, then each trigger's URI text and descendants flag;
                    // two triggers give writeInt(2) followed by two UTF and boolean pairs. HashSet
                    // iteration order is not fixed, so the pair order may vary between writes.
                    objectOutputStream.writeInt(set.size());
                    for (UriSetHolder.UriKey uriKey : set) {
                        objectOutputStream.writeUTF(uriKey.uri.toString());
                        objectOutputStream.writeBoolean(uriKey.forDescendants);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Both streams are closed in finally, so ObjectOutputStream flushes its
                    // buffered data into the byte array before toByteArray reads it; an
                    // IOException is printed and the bytes written so far are still used.
                    if (objectOutputStream != null) {
                        try {
                            objectOutputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        byteArrayOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                triggerBytes = byteArrayOutputStream.toByteArray();
            }
            // triggerBytes is null only when the set was empty, and each branch returns, so the
            // trailing NULL binds are not reached.
            if (triggerBytes == null) {
                statement.bindNull(25);
                return;
            } else {
                statement.bindBlob(25, triggerBytes);
                return;
            }
        }
        statement.bindNull(18);
        statement.bindNull(19);
        statement.bindNull(20);
        statement.bindNull(21);
        statement.bindNull(22);
        statement.bindNull(23);
        statement.bindNull(24);
        statement.bindNull(25);
    }
}
