/*
 * Lets Gson build each NoteRecord through its no-argument constructor, whatever type is asked,
 * before filling its fields.
 */
package com.lorleto.prirelia.common.data.protocols;

import java.lang.reflect.Type;

import unnamed.NoteRecord;
import com.google.gson.InstanceCreator;

public final class NoteRecordCreator implements InstanceCreator<NoteRecord> {
    @Override
    public NoteRecord createInstance(Type type) {
        return new NoteRecord();
    }
}
