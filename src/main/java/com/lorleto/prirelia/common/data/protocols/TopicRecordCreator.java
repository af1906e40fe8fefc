/*
 * Gson instance creator for TopicRecord. The first constructor argument is generated anew by
 * IdGenerator2 on each call, and the other arguments are fixed starting values that JSON fields
 * overwrite.
 */
package com.lorleto.prirelia.common.data.protocols;

import java.lang.reflect.Type;

import unnamed.IdGenerator2;
import unnamed.TopicRecord;
import com.google.gson.InstanceCreator;

public final class TopicRecordCreator implements InstanceCreator<TopicRecord> {
    @Override
    public TopicRecord createInstance(Type type) {
        return new TopicRecord(IdGenerator2.INSTANCE.generate(), "", 1, "", null, null, 0, 0, 0, 0, false, false, true, true, null, null, null);
    }
}
