/*
 * Holds a mutable list of contact ids next to the client info handed to ApiClientHolder; both
 * constructor arguments and the setter's value are null-checked through getClass, throwing
 * NullPointerException.
 */
package unnamed;

import java.util.List;

public final class ContactSelectionState extends ApiClientHolder {

    public ContactSelectionState(ClientInfo authInfo, List<String> contactIds) {
        super(authInfo);
        authInfo.getClass();
        contactIds.getClass();
        this.contactIds = contactIds;
    }

    private List<String> contactIds;

    public final List<String> getContactIds() {
        return contactIds;
    }

    public final void setContactIds(List<String> value) {
        value.getClass();
        contactIds = value;
    }
}
