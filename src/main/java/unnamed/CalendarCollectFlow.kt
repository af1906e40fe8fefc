/*
 * Collects values derived from the channel's FlowProducer into calendarState's loading flag.
 */
package unnamed

suspend fun calendarCollectFlow(channel: AskChatChannel, calendarState: CalendarState) {
    val flow = uru.p(FlowProducer(channel, 1))
    val result = uwg.i(flow)
    result.collect(BooleanStateCollector(calendarState))
}
