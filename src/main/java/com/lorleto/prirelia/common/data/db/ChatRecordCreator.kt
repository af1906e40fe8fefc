/*
 * Gives Gson a ChatRecord to fill during deserialization, starting from an empty id with all other
 * fields null.
 */
package com.lorleto.prirelia.common.data.db

import com.google.gson.InstanceCreator
import java.lang.reflect.Type
import record.ChatRecord

// ChatRecordCreator这个类实现了Gson库的InstanceCreator接口，用于创建自定义的Java对象实例
class ChatRecordCreator : InstanceCreator<Any> {
    /**
     * The type argument is ignored, and each call returns a new ChatRecord.
     */
    override fun createInstance(type: Type): Any {
        // 创建一个ChatRecord对象，并将其推断为Any类型
        return ChatRecord(
            id = "",
            createdAt = null,
            content = null,
            citation = null,
            model = null,
            role = null,
            topicId = null,
            usage = null,
            isDeleted = null,
            updatedAt = null
        )
    }
}
