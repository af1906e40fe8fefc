/*
 * Gives Gson a ready AudioRecord to fill during deserialization, so the record needs no
 * no-argument constructor.
 */
package com.lorleto.prirelia.common.data.db

import com.google.gson.InstanceCreator
import java.lang.reflect.Type
import record.AudioRecord

// 定义 AudioRecordCreator 类
class AudioRecordCreator : InstanceCreator<Any> {
    // 重写 createInstance 方法，用于创建实例
    override fun createInstance(type: Type): Any {
        // Starts with an empty string, a zero and false, with the rest null.
        return AudioRecord( // 创建 AudioRecord 对象
            "",
            0,
            null,
            null,
            null,
            null,
            null,
            false,
            null,
            null,
            null
        )
    }
}
