package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 小部件记录流转换器
 * 将上游的记录流转换为TodoWidgetRecords类型的流
 * @param upstream 上游的原始记录流
 * @param widgetKey 小部件的标识键
 */
class WidgetRecordFlow(
    private val upstream: Flow<Any?>,
    private val widgetKey: String
) : Flow<TodoWidgetRecords> {
    /**
     * 收集流数据的挂起函数
     * @param collector TodoWidgetRecords类型的流收集器
     */
    override suspend fun collect(collector: FlowCollector<TodoWidgetRecords>) {
        // 将上游数据转换为TodoWidgetRecords对象后传递给下游收集器
        upstream.collect(WidgetRecordCollector<Any?>(collector, widgetKey))
    }
}
