package com.lorleto.prirelia.common.data.protocols;

import java.lang.reflect.Type;

import unnamed.ContactRecord;
import com.google.gson.InstanceCreator;

/**
 * Prebuilt instance for Gson; fields missing from the JSON keep these defaults.
 */
public final class ContactRecordCreator implements InstanceCreator<ContactRecord> {
    @Override
    public ContactRecord createInstance(Type type) {
        // Gson fills what the JSON holds; a record without an id keeps "".
        ContactRecord record = new ContactRecord();
        record.setId("");
        return record;
    }
}
