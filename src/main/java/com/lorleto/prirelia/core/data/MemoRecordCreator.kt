/*
 * Supplies Gson a MemoRecord with a blank recordId, which Gson then fills from JSON.
 */
package com.lorleto.prirelia.core.data

import com.google.gson.InstanceCreator
import model.MemoRecord
import java.lang.reflect.Type

class MemoRecordCreator : InstanceCreator<Any> {
    override fun createInstance(type: Type): Any {
        return MemoRecord(recordId = "")
    }
}
