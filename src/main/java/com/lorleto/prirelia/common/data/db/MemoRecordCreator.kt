package com.lorleto.prirelia.common.data.db

import com.google.gson.InstanceCreator
import java.lang.reflect.Type
import record.MemoRecord

// 定义 MemoRecordCreator 类
class MemoRecordCreator : InstanceCreator<Any> {
    // 重写 createInstance 方法，用于创建实例
    override fun createInstance(type: Type): Any {
        // 创建 MemoRecord 对象
        return MemoRecord(
            id = "",
            createdAt = null,
            isArchived = 0,
            reminderTime = null,
            todoJson = null,
            topicJson = null,
            eventId = null,
            eventCalendarId = null,
            isDeleted = null,
            rawText = null,
            todoText = null,
            updatedAt = null
        )
    }
}
