/*
 * Defers an insertion: when run, it asks the stored XMLBeans cursor to insert an element with the
 * stored QName, passing null as the text.
 */
package unnamed;

import org.apache.poi.javax.xml.namespace.QName;
import org.apache.xmlbeans.impl.store.Cursor;

public final class InsertTextRunnable implements Runnable {

    public final Cursor cursor;
    public final QName name;

    public InsertTextRunnable(Cursor cur, QName qname) {
        this.cursor = cur;
        this.name = qname;
    }

    @Override
    public final void run() {
        this.cursor._insertElementWithText(this.name, null);
    }
}
