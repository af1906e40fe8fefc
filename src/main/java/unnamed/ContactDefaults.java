/*
 * Stateless singleton supplier that returns whatever the FlagSite currently held by
 * FlagSite.holder reads; a null holder value throws on getClass.
 */
package unnamed;

import java.util.List;

public final class ContactDefaults implements ValueSupplier {
    public static final ContactDefaults INSTANCE = new ContactDefaults();

    @Override
    public final Object get() {
        List list = ContentDefaults.allowedContent;
        FlagSite site = FlagSite.holder.get();
        site.getClass();
        return site.read();
    }
}
