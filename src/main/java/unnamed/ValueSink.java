/*
 * Consumer whose fixed selector picks the action. Selector 0 removes the permStart at the given
 * index of a CTOMathArgImpl, and any other value adds the argument as a String to an ArrayList.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.function.Consumer;

import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathArgImpl;

public final class ValueSink implements Consumer {
    public final int selector;
    public final Serializable target;

    public ValueSink(int selector, Serializable serializable) {
        this.selector = selector;
        this.target = serializable;
    }

    @Override
    public final void accept(Object selector) {
        Serializable serializable;
        // A target of the wrong type for the selector throws ClassCastException.
        switch (this.selector) {
            case 0: {
                serializable = this.target;
                ((CTOMathArgImpl)serializable).removePermStart((Integer)selector);
                return;
            }
        }
        serializable = this.target;
        ((ArrayList)serializable).add((String)selector);
    }
}
