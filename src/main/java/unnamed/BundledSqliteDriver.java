package unnamed;

import androidx.sqlite.driver.bundled.BundledSQLiteConnectionKt;
import androidx.sqlite.driver.bundled.BundledSQLiteDriverKt;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;

public final class BundledSqliteDriver implements DatabaseDriver {
    /**
     * Applied to every new connection in insertion order; an empty map leaves the connection as
     * opened.
     */
    public final LinkedHashMap pragmas = new LinkedHashMap<>();

    @Override
    public final DatabaseConnection open(String fileName) {
        // Reading the field makes sure the native library has been loaded.
        int loadState = NativeLibraryLoader.loaded;
        long handle;
        handle = BundledSQLiteDriverKt.a(fileName);
        NativeSqliteConnection connection = new NativeSqliteConnection(handle);
        try {
            for (Map.Entry entry : (Set<Map.Entry>) this.pragmas.entrySet()) {
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                if (connection.closed) {
                    SqliteErrors.throwError(21, "connection is closed");
                    throw null;
                }
                BundledSQLiteConnectionKt.c(connection.handle, key, value);
            }
            return connection;
        } catch (Throwable e) {
            connection.close();
            throw e;
        }
    }

    @Override
    public final boolean hasConnectionPool() {
        return false;
    }

    public static final class NativeLibraryLoader {
        public static final int loaded;

        static {
            loaded = 0;
            synchronized (LibraryLoadLock.lock) {
                String property = System.getProperty("androidx.sqlite.driver.bundled.path");
                String property2 = System.getProperty("androidx.sqlite.driver.bundled.name");
                // An explicit file is used only when both properties are set; if either is null,
                // sqliteJni is loaded by name from the default library path.
                if (property == null || property2 == null) {
                    System.loadLibrary("sqliteJni");
                    Unit unit = Unit.INSTANCE;
                } else {
                    File file = new File(property, property2);
                    if (!file.exists()) {
                        // Thrown inside a static initializer, this reaches the first caller as an
                        // ExceptionInInitializerError.
                        throw new IllegalStateException(("Cannot find a suitable SQLite binary at the configured path(androidx.sqlite.driver.bundled.path = " + property + "). File " + file + " does not exist.").toString());
                    }
                    System.load(file.getAbsolutePath());
                }
            }
        }
    }
}
