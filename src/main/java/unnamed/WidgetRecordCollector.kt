package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * 小部件记录收集器
 * 实现FlowCollector接口，负责将原始数据转换为TodoWidgetRecords对象
 * @param T 上游发射的数据类型
 * @param downstream 下游的TodoWidgetRecords收集器
 * @param widgetKey 小部件的标识键
 */
class WidgetRecordCollector<T>(
    private val downstream: FlowCollector<TodoWidgetRecords>,
    private val widgetKey: String
) : FlowCollector<T> {
    /**
     * 转换并发射数据的挂起函数
     * @param value 上游发射的原始数据值
     */
    override suspend fun emit(value: T) {
        // 构造TodoWidgetRecords对象并发射给下游
        downstream.emit(TodoWidgetRecords(widgetKey, value as List<TodoRecord>))
    }
}
