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
        return new ContactRecord("", null, null, null, null, null, 16381);
    }
}
