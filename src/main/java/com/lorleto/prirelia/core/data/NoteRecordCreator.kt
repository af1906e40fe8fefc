/*
 * Supplies Gson a NoteRecord with a blank recordId, which Gson then fills from JSON.
 */
package com.lorleto.prirelia.core.data

import com.google.gson.InstanceCreator
import model.NoteRecord
import java.lang.reflect.Type

class NoteRecordCreator : InstanceCreator<Any> {
    override fun createInstance(type: Type): Any {
        return NoteRecord(recordId = "")
    }
}
