/*
 * Hands Gson a new Memo, built with only uid given, to fill from JSON.
 */
package com.lorleto.prirelia.common.data.protocols

import com.google.gson.InstanceCreator
import java.lang.reflect.Type
import unnamed.Memo

class MemoRecordCreator : InstanceCreator<Memo> {
    override fun createInstance(type: Type): Memo = Memo(uid = "")
}
