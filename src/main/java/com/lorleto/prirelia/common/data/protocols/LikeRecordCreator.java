/*
 * Gson instance creator for NoteImage that supplies a no-argument instance, which Gson then fills
 * from JSON.
 */
package com.lorleto.prirelia.common.data.protocols;

import java.lang.reflect.Type;

import unnamed.NoteImage;
import com.google.gson.InstanceCreator;

public final class LikeRecordCreator implements InstanceCreator<NoteImage> {
    @Override
    public NoteImage createInstance(Type type) {
        return new NoteImage();
    }
}
