/*
 * Consumer that attaches one fixed SAAJ data object to each DOM node it receives through DomImpl's
 * SAAJ callback; the argument is cast to DomImpl.Dom.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.store.DomImpl;

public final class SaajDataSetter implements Consumer {
    public final Object data;

    public SaajDataSetter(Object data) {
        this.data = data;
    }

    @Override
    public final void accept(Object target) {
        DomImpl.impl_saajCallback_setSaajData((DomImpl.Dom) target, this.data);
    }
}
