package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteStatement;

public final class TitleRowMapper implements Function1 {
    public final String query;
    public final ScrollerEntry binder;

    public TitleRowMapper(String query, ScrollerEntry binder) {
        this.query = query;
        this.binder = binder;
    }

    @Override
    public final Object invoke(Object obj) {
        SupportDatabase db = (SupportDatabase) obj;
        db.getClass();
        SQLiteStatement statement = db.compileStatement(this.query);
        try {
            this.binder.scrollerWrapper.invoke(statement);
            int identityIndex = CursorUtils.columnIndex(statement, "identity");
            int titleIndex = CursorUtils.columnIndexOrMissing(statement, "title");
            ArrayList list = new ArrayList();
            while (statement.step()) {
                if (identityIndex == -1) {
                    throw new IllegalStateException("Missing column 'identity' for a NON-NULL value, column not found in result.");
                }
                String identityValue = statement.getText(identityIndex);
                if (titleIndex == -1) {
                    throw new IllegalStateException("Missing column 'title' for a NON-NULL value, column not found in result.");
                }
                list.add(new TitleRow(identityValue, statement.getText(titleIndex)));
            }
            return list;
        } finally {
            statement.close();
        }
    }
}
