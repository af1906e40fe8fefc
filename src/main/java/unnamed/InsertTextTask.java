/*
 * Runnable that, when executed, calls the cursor's element insert with the stored string as the
 * first argument and null for the other two.
 */
package unnamed;

import org.apache.xmlbeans.impl.store.Cursor;

public final class InsertTextTask implements Runnable {
    public final Cursor cursor;
    public final String text;

    public InsertTextTask(Cursor cursor, String str) {
        this.cursor = cursor;
        this.text = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.cursor._insertElementWithText(this.text, null, null);
    }
}
