/*
 * Empty SQLiteStatement implementation whose behaviour comes entirely from the interface's own
 * methods.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

public final class NoOpCallback2 implements SQLiteStatement {
}
