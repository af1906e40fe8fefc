package com.lorleto.prirelia.common.data.protocols;

import java.lang.reflect.Type;

import unnamed.TodoRecord;
import com.google.gson.InstanceCreator;

/**
 * Gson fills this instance, so fields absent from the JSON keep the defaults set here.
 */
public final class TodoRecordCreator implements InstanceCreator<TodoRecord> {
    @Override
    public TodoRecord createInstance(Type type) {
        return new TodoRecord();
    }
}
