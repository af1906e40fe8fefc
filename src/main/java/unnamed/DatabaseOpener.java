/*
 * Two-mode no-argument callback: variant 0 builds an SQLiteOpenHelper from a DatabaseConfig and
 * returns it, while any other variant finishes the NoteLinkDetailActivity held as target and
 * returns Unit.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.lorleto.prirelia.common.ui.note.detail.link.NoteLinkDetailActivity;

import java.io.File;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DatabaseOpener implements Function0 {
    public final int variant;
    public final Object target;

    /**
     * target must be a DatabaseConfig for variant 0 and a NoteLinkDetailActivity otherwise, or the
     * cast throws.
     */
    public DatabaseOpener(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        SQLiteOpenHelper helper;
        int i = this.variant;
        Object obj = this.target;
        switch (i) {
            case 0:
                final DatabaseConfig databaseConfig = (DatabaseConfig) obj;
                final SupportDatabaseHelper.Callback errorHandler = databaseConfig.errorHandler;
                final Context context = databaseConfig.context;
                String str = databaseConfig.name;
                // Named databases flagged as no-backup are placed in the no-backup files directory
                if (str != null && databaseConfig.noBackup) {
                    context.getClass();
                    File noBackupFilesDir = context.getNoBackupFilesDir();
                    // A null no-backup directory throws here instead of producing a path.
                    Objects.requireNonNull(noBackupFilesDir);
                    helper = new DatabaseConfig.Helper(context, new File(noBackupFilesDir, str).getAbsolutePath(), new DatabaseConfig.Callback(), errorHandler);
                } else {
                    // A null name is passed through, which for SQLiteOpenHelper means an in-memory
                    // database; noBackup then has no effect.
                    helper = new DatabaseConfig.Helper(context, str, new DatabaseConfig.Callback(), errorHandler);
                }
                // Write-ahead logging is configured on the helper before it is returned.
                helper.setWriteAheadLoggingEnabled(databaseConfig.walEnabled);
                return helper;
            default:
                ((NoteLinkDetailActivity) obj).finish();
                return Unit.INSTANCE;
        }
    }
}
