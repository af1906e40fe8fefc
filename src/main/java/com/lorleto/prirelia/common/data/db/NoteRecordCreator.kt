package com.lorleto.prirelia.common.data.db

import com.google.gson.InstanceCreator
import java.lang.reflect.Type
import record.NoteRecord

// 定义 NoteRecordCreator 类
class NoteRecordCreator : InstanceCreator<Any> {
    // 重写 createInstance 方法，用于创建实例
    override fun createInstance(type: Type): Any {
        // 创建 NoteRecord 对象
        return NoteRecord(
            createdAt = null,
            id = "",
            reminderTime = null,
            isArchived = 0,
            colorRgb = null,
            cardInfoJson = null,
            todoJson = null,
            topicJson = null,
            isDeleted = null,
            updatedAt = null,
            folderId = null,
            eventId = null
        )
    }
}
