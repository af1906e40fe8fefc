package com.lorleto.prirelia.common.data.db

import com.google.gson.InstanceCreator
import java.lang.reflect.Type
import record.ImageRecord

// 定义 ImageRecordCreator 类
class ImageRecordCreator : InstanceCreator<Any> {
    // 重写 createInstance 方法，用于创建实例
    override fun createInstance(type: Type): Any {
        // 创建 ImageRecord 对象
        return ImageRecord(
            null,
            "",
            0,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null
        )
    }
}
