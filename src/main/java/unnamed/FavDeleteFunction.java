/*
 * Function run against a SQLiteConnection that executes one parameterised DELETE on the fav table
 * for the stored uid and returns Unit.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Удаляет избранное пользователя по uid
public final class FavDeleteFunction implements Function1 {
    public final String uid;

    public FavDeleteFunction(String uid) {
        this.uid = uid;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            String str = this.uid;
            SQLiteConnection db = (SQLiteConnection) obj;
            // The uid goes through a bound parameter; binding indexes start at 1.
            SQLiteStatement statement = db.prepare("DELETE FROM fav WHERE uid = ?");
            try {
                statement.bindText(1, str);
                // A single step runs the DELETE, which returns no rows.
                statement.step();
            } finally {
                // The statement is closed on both success and failure.
                statement.close();
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // rethrow's RuntimeException return type lets this compile as a throw statement. The
            // original throwable is rethrown unchanged, including checked exceptions.
            throw rethrow(thrown);
        }
    }

    // Пробрасывает проверяемое исключение без объявления в сигнатуре
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
