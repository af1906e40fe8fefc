package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

public final class TodoVersionQuery implements Function1
{
	public final String uid;

	public TodoVersionQuery(String uid) {
		this.uid = uid;
	}

	@Override
	public final Object invoke(Object p0) {
		try {
			String uid = this.uid;
			SQLiteConnection connection = (SQLiteConnection) p0;
			SQLiteStatement statement = connection.prepare("SELECT id AS `todo_id`, `version` FROM `todo` WHERE `uid` = ?");
			ArrayList result;
			try {
				// The uid is bound to the single placeholder rather than joined into the SQL text.
				statement.bindText(1, uid);
				result = new ArrayList();
				while (statement.step()) {
					TodoVersion todoVersion = new TodoVersion();
					todoVersion.setTodoId(statement.getText(0));
					// version is read as a long and narrowed to int.
					todoVersion.setVersion((int) statement.getLong(1));
					result.add(todoVersion);
				}
			} finally {
				// The statement is closed even when binding or stepping throws.
				statement.close();
			}
			return result;
		} catch (Throwable e) {
			// Rethrows any failure unchanged, checked exceptions included.
			throw sneakyThrow(e);
		}
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
