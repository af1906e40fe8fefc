package com.lorleto.prirelia.common.data.db

import com.google.gson.InstanceCreator
import java.lang.reflect.Type
import java.util.UUID
import record.TopicRecord
import util.IdUtils

// 定义 TopicRecordCreator 类
class TopicRecordCreator : InstanceCreator<Any> {
    // 重写 createInstance 方法，用于创建实例
    override fun createInstance(type: Type): Any {
        // 创建 TopicRecord 对象
        return TopicRecord(
            id = IdUtils.format(UUID.randomUUID().toString()),
            createdAt = "",
            groupId = 1,
            language = "",
            colorRgb = null,
            logoUri = null,
            order = 0,
            view = 0,
            isPreset = 0,
            isRead = false,
            isPinned = false,
            updatedAt = null,
            isDeleted = null,
            title = null
        )
    }
}
