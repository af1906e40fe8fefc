package com.lorleto.prirelia.common.data.protocols;

import java.lang.reflect.Type;

import unnamed.TranscriptionRecord;
import com.google.gson.InstanceCreator;

/**
 * Gson fills this instance, so fields absent from the JSON keep these constructor defaults.
 */
public final class TranscriptionRecordCreator implements InstanceCreator<TranscriptionRecord> {
    @Override
    public TranscriptionRecord createInstance(Type type) {
        // Gson fills what the JSON holds; a record without an id keeps "".
        return new TranscriptionRecord("", "", 1, "", "", "", "", 0, "", null, null, false);
    }
}
