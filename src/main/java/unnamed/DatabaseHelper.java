/*
 * Base SQLite helper at schema version 1 that passes a null name, which means an in-memory
 * database, when given an empty string.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class DatabaseHelper extends SQLiteOpenHelper {
    public DatabaseHelper(Context context, String str) {
        super(context, str.equals("") ? null : str, null, 1);
        int defaultFlag = ConfigBase.DEFAULT_FLAG;
    }
}
