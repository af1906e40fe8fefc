package com.lorleto.prirelia.common.data.protocols;

import java.lang.reflect.Type;

import unnamed.TopicRecord;
import com.google.gson.InstanceCreator;

/**
 * Prebuilt instance for Gson; fields missing from the JSON keep these defaults.
 */
public final class TopicRecordCreator implements InstanceCreator<TopicRecord> {
    @Override
    public TopicRecord createInstance(Type type) {
        return new TopicRecord(null, "", null, null, null, 0, 131069);
    }
}
