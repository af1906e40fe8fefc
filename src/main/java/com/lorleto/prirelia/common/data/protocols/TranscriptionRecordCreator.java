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
        return new TranscriptionRecord("", null, null, null, null, 0, 4093);
    }
}
