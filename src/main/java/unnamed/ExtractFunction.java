/*
 * Single-argument function picked by kind: kind 0 reads linkGen from a CardLinkAuthorization, and
 * any other kind executes an SQLiteStatement and returns its result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteStatement;

public final class ExtractFunction implements Function1 {
    public final int kind;

    public ExtractFunction(final int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ((CardLinkAuthorization) obj).linkGen;
            default:
                return ((SQLiteStatement) obj).execute();
        }
    }
}
