package com.lorleto.prirelia.common.data.db

import com.google.gson.InstanceCreator
import java.lang.reflect.Type
import record.TodoRecord

// 定义 TodoRecordCreator 类
class TodoRecordCreator : InstanceCreator<Any> {
    // 重写 createInstance 方法，用于创建实例
    override fun createInstance(type: Type): Any {
        // 创建 TodoRecord 对象
        return TodoRecord()
    }
}
