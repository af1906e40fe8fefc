/*
 * Gson instance creator that starts each AudioNote from an empty string, false, nulls and a fixed
 * number; Gson then overwrites the fields present in the JSON.
 */
package com.lorleto.prirelia.common.data.protocols;

import java.lang.reflect.Type;

import unnamed.AudioNote;
import com.google.gson.InstanceCreator;

public final class AudioRecordCreator implements InstanceCreator<AudioNote> {
    @Override
    public AudioNote createInstance(Type type) {
        return new AudioNote("", null, null, null, null, false, null, null, null, 1073741821);
    }
}
