// Stands in for androidx.sqlite.driver.bundled.BundledSQLiteDriver (androidx.sqlite:sqlite-bundled):
// the real driver runs a SQLite library built for Android devices, which the host that runs the app
// here (Robolectric on the JVM) can't load. This one hands every open on to AndroidSQLiteDriver, the
// framework's SQLite.
package androidx.sqlite.driver.bundled;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteDriver;
import androidx.sqlite.driver.AndroidSQLiteDriver;

public final class BundledSQLiteDriver implements SQLiteDriver {
    private final AndroidSQLiteDriver driver = new AndroidSQLiteDriver();

    @Override
    public SQLiteConnection open(String fileName) {
        return driver.open(fileName);
    }
}
