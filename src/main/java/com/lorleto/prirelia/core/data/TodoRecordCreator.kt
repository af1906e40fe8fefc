package com.lorleto.prirelia.core.data

import com.google.gson.InstanceCreator
import model.TodoRecord
import java.lang.reflect.Type

class TodoRecordCreator : InstanceCreator<Any> {
    /**
     * Uses the no-argument constructor; Gson then overwrites fields the JSON contains.
     */
    override fun createInstance(type: Type): Any {
        return TodoRecord()
    }
}
