/*
 * Keeps a replaceable contact list next to an account session that is handed to the superclass. A
 * null session or list fails with NullPointerException through the getClass checks.
 */
package unnamed;

import java.util.List;

public final class ContactsState extends ApiClientHolder {
    private List<UserContactInfo> contacts;

    public ContactsState(ClientInfo accountSession, List<UserContactInfo> list) {
        super(accountSession);
        accountSession.getClass();
        list.getClass();
        this.contacts = list;
    }

    public final List<UserContactInfo> getContacts() {
        return this.contacts;
    }

    public final void setContacts(List<UserContactInfo> list) {
        list.getClass();
        this.contacts = list;
    }
}
