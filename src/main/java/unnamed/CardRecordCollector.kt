/*
 * Receives card device events from a flow and routes them by event type. Record intents, flash
 * notes and record events go straight to the controller, while record marks and PCM frames are
 * resolved here against the manager's current session state. A mark becomes an AudioMarker passed
 * to the controller's serviceHolder, a toast, or a log line. PCM frames either feed a short watch
 * window that reports gate rejections, or go to the marks callback or its bounded pending queue
 * under the marks lock. Other event types are ignored.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber
import com.lorleto.prirelia.R

/**
 * 录音卡设备事件的收集与分发。
 */
internal class CardRecordCollector(
    private val controller: CardRecordingController,
) : FlowCollector<CardDeviceEvent> {
    override suspend fun emit(value: CardDeviceEvent) {
        val mac = value.mac
        val linkGen = value.linkGen
        when (val event = value.event) {
            is DeviceEvent.DeviceRecordIntentEvent -> {
                controller.handleRecordIntent(mac, linkGen, event.intent)
            }

            is DeviceEvent.FlashNoteEvent -> {
                controller.handleFlashNote(mac, linkGen, event.event)
            }

            is DeviceEvent.RecordEvent -> {
                controller.handleRecordEvent(mac, linkGen, event.event)
            }

            is DeviceEvent.RecordMarkEvent -> {
                val mark = event.event
                val context = controller.context
                val manager = controller.manager
                // 只认可当前设备、当前 linkGen 且仍在管理中的会话状态
                val state = manager.session?.repository?.state?.value?.takeIf {
                    it.identity.mac.equals(mac, ignoreCase = true) &&
                        it.segment.linkGen == linkGen &&
                        manager.isActive(it.identity)
                }
                // live is null when no session passes the filter, which leads to the
                // not_live_recording result.
                val live = state?.let {
                    LiveRecordingState(
                        it.phase,
                        it.connected,
                        it.segment.type == CardType.Online,
                        it.segment.fileSerialNumber,
                    )
                }
                val fileSerialNumber = mark.fileSerialNumber
                // A mark counts only while the session is recording, connected and on an Online
                // segment.
                val result = if (live != null && live.phase == CardPhase.Recording && live.connected && live.online) {
                    val liveFileSerialNumber = live.fileSerialNumber
                    // Serial numbers are compared only when both are known; a missing one on
                    // either side lets the mark through.
                    if (fileSerialNumber != null && liveFileSerialNumber != null &&
                        fileSerialNumber != liveFileSerialNumber
                    ) {
                        MarkResolution(MarkDecision.Ignore, "file_mismatch")
                    } else {
                        // By mark type ordinal: 0 adds a marker only with a non-negative offset, 1
                        // and 3 resolve to Silent, and 2 resolves to TooFrequent. Any other
                        // ordinal throws.
                        when (mark.type.ordinal) {
                            0 -> {
                                val offsetMs = mark.offsetMs
                                if (offsetMs != null && offsetMs >= 0) {
                                    MarkResolution(MarkDecision.Add, offsetMs = offsetMs)
                                } else {
                                    MarkResolution(MarkDecision.Ignore, "no_offset")
                                }
                            }

                            1, 3 -> MarkResolution(MarkDecision.Silent)
                            2 -> MarkResolution(MarkDecision.TooFrequent)
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                } else {
                    MarkResolution(MarkDecision.Ignore, "not_live_recording")
                }
                // By decision ordinal: 0 tries to store the marker, 1 shows the not-started toast,
                // 2 does nothing, and 3 logs the stored reason with the mark's file serial.
                when (result.decision.ordinal) {
                    0 -> {
                        // Without an offset, the mark is dropped with no log.
                        val offsetMs = result.offsetMs ?: return
                        val serviceHolder = controller.serviceHolder
                            ?.takeIf { it.key == manager.session?.owner?.mac }
                        if (serviceHolder != null) {
                            val seconds = offsetMs / 1000.0
                            val marker = AudioMarker(
                                type = MarkerType.Text.type,
                                time = seconds,
                                word = "",
                            )
                            // 标记时间戳 = 本段起点（秒）+ 段内偏移（秒）
                            val segmentStartMs = manager.session?.repository?.state?.value?.segment?.offsetMs ?: 0L
                            // Example: a segment offset of 120000 ms and a mark offset of 4500 ms
                            // give time 4.5 and timestamp 124.5 seconds. A missing segment counts
                            // as 0.
                            marker.timestamp = segmentStartMs / 1000.0 + seconds
                            // Only a true result from the service confirms the mark and returns. A
                            // missing holder or a false result falls through to the ignored log.
                            if (serviceHolder.service.invoke(marker)) {
                                val reason = "card_rec_mark_added mac=${maskSecret(mac)} offsetMs=$offsetMs"
                                Timber.tag("CardRecord").d(reason)
                                ToastHelper.showCustomToast(
                                    context,
                                    context.getString(R.string.card_recording_mark_added),
                                )
                                return
                            }
                        }
                        val reason = "card_rec_mark_ignored mac=${maskSecret(mac)} reason=not_live_recording"
                        Timber.tag("CardRecord").d(reason)
                    }

                    1 -> {
                        ToastHelper.showCustomToast(
                            context,
                            context.getString(R.string.card_recording_not_started),
                        )
                    }

                    2 -> {}

                    3 -> {
                        val reason = "card_rec_mark_ignored mac=${maskSecret(mac)} " +
                                "reason=${result.reason} fileSN=$fileSerialNumber"
                        Timber.tag("CardRecord").d(reason)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            is DeviceEvent.PcmEvent -> {
                val frame = event.frame
                // While the short watch is on, frames are only checked for rejection here and are
                // never forwarded to the marks sink.
                if (controller.shortPcmWatch) {
                    // 短窗口内同一设备、同一 linkGen 的帧被门控拒绝时：上报并关闭短窗口
                    val activePending = controller.pendingSession
                    val activePendingPcm = controller.pendingPcm
                    // MACs are normalised on both sides before comparing. A rejection ends the
                    // watch and clears the pending session and PCM, so it is reported at most once
                    // per watch.
                    if (activePending != null &&
                        activePendingPcm != null &&
                        activePendingPcm.mac.normalizeMacOrUpper() == mac.normalizeMacOrUpper() &&
                        activePendingPcm.linkGen == linkGen &&
                        !controller.pcmGate.accepts(activePending.sessionId, mac, linkGen, frame)
                    ) {
                        controller.pcmGate.report("short_pcm_rejected", activePending.sessionId)
                        controller.shortPcmWatch = false
                        controller.pendingPcm = null
                        controller.pendingSession = null
                    }
                } else {
                    // 在线录音中的有效帧：有回调则直接交付，否则暂存（最多 200 帧）
                    val session = controller.manager.session?.repository?.state?.value
                    val alive = session != null &&
                        session.connected &&
                        session.phase != CardPhase.Idle &&
                        session.segment.type == CardType.Online &&
                        session.identity.mac.equals(mac, ignoreCase = true) &&
                        session.segment.linkGen == linkGen &&
                        controller.findSegment(linkGen, mac) != null
                    // Besides matching the session, a frame needs findSegment to find its linkGen
                    // and MAC, and it must pass PcmFrameValidator.
                    if (alive && PcmFrameValidator.isValid(frame.data, frame.length)) {
                        // The callback is looked up, or the frame queued, under the lock, and the
                        // callback runs only after the lock is released. Closed marks drop the
                        // frame. Without a callback the frame is queued and the oldest are removed
                        // above 200, so the 201st queued frame evicts the first.
                        val sink = synchronized(controller.marks.lock) {
                            if (!controller.marks.open) return@synchronized null
                            controller.marks.callback ?: run {
                                controller.marks.pending.addLast(frame)
                                while (controller.marks.pending.size > 200) {
                                    controller.marks.pending.removeFirst()
                                }
                                null
                            }
                        }
                        sink?.invoke(frame)
                    }
                }
            }

            else -> {}
        }
    }
}
