/*
 * Reports note_ai_process_click events. logProcessResult locks AiProcessTracker and looks up the
 * state under the memo key, which must match by start time. Depending on the status, it then marks
 * the state in progress, drops it, or drops it and builds event parameters with an error code from
 * errorCode. The event is logged after the lock is released, and only if parameters were built.
 * logFeedback logs the same event name directly, with fixed voice content and the given feedback.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.util.Map;

/**
 * 记录 note_ai_process_click 埋点事件。
 */
public final class NoteAiAnalytics {

    /**
     * 根据上传/接口返回的异常，提取错误码。
     *
     * 规则说明：
     * - ApiException 且 code 为音频过长的状态码 -> "over_1h"
     * - ApiException -> 透传 code
     * - HttpException -> 透传 HTTP code
     * - IOException 或 cause 为 IOException -> "network_error"
     * - 其余异常 -> "upload_error"
     */
    public static final String errorCode(Throwable error) {
        String uploadErrorOverOneHour = "over_1h";
        String uploadError = "upload_error";
        String networkError = "network_error";

        boolean isApi = error instanceof ApiException;
        if (isApi) {
            int code = ((ApiException) error).code;
            StatusCode defaultCode = StatusCode.DEFAULT;
            // Only the audio-too-long code becomes over_1h. Any other API code falls through and
            // is returned as its number; for example, code 500 gives "500".
            if (code == StatusCode.AUDIO_TOO_LONG.code) {
                return uploadErrorOverOneHour;
            }
        }
        if (isApi) return String.valueOf(((ApiException) error).code);
        if (error instanceof HttpException) return String.valueOf(((HttpException) error).code);
        // A null error matches no instanceof check, so it falls through to upload_error; the null
        // test only guards getCause. Only the direct cause is inspected, not deeper ones.
        if (error instanceof IOException
                || (error != null && error.getCause() instanceof IOException)
        ) return networkError;
        return uploadError;
    }

    /**
     * 任务状态确定后，记录 note_ai_process_click。
     * 仅当存在匹配 startTime 的记录时才处理；进行中的状态只做标记，失败状态附带错误码上报。
     *
     * @param context        调用方上下文
     * @param feedback       与 "memo" 一起组成记录的 key
     * @param startTime      任务开始时间戳，用于与本轮任务匹配
     * @param status         任务状态
     * @param error          结果异常信息
     */
    public static final void logProcessResult(
            Context context,
            String feedback,
            long startTime,
            TranscriptionStatus status,
            Throwable error

    ) {
        AiProcessTracker tracker = AiProcessTracker.INSTANCE;
        // The uid is fetched before the lock is taken, so the config lookup never runs while the
        // tracker is held.
        String activeUid = ConfigManager.factory.get(context).uid();
        Map params = null;

        // The lookup, the start-time check and any update or removal happen in one synchronized
        // block on the tracker.
        synchronized (tracker) {
            String key = AiProcessTracker.buildKey("memo", feedback);
            AiProcessTracker.State state = tracker.states.get(key);
            // A missing state, or one from a run with another start time, leaves the tracker
            // untouched and logs nothing.
            if (state != null && state.startTime == startTime) {
                // A null status maps to -1; otherwise the ordinal goes through the WhenMappings
                // table, so the case values below are mapped values, not ordinals.
                switch (status == null ? -1 : AiProcessTracker.WhenMappings.$SwitchMap$unnamed$TranscriptionStatus[status.ordinal()]) {
                    // A null status or mapped value 4 stops tracking without reporting.
                    case -1:
                    case 4:
                        tracker.states.remove(key);
                        break;
                    // Mapped values 1 to 3 only mark the state in progress and keep it for a later
                    // call.
                    case 1:
                    case 2:
                    case 3:
                        state.inProgress = true;
                        break;
                    // Mapped value 5 reports the code that errorCode derives from the error.
                    case 5:
                        String code = errorCode(error);
                        tracker.states.remove(key);
                        params = AiProcessTracker.buildParams(state, code, activeUid);
                        break;
                    // Mapped value 6 reports upload_error whatever the error is.
                    case 6:
                        tracker.states.remove(key);
                        params = AiProcessTracker.buildParams(state, "upload_error", activeUid);
                        break;
                    // Mapped value 7 reports missing_content whatever the error is.
                    case 7:
                        tracker.states.remove(key);
                        params = AiProcessTracker.buildParams(state, "missing_content", activeUid);
                        break;
                    // Any other mapped value throws while the lock is held, and nothing is logged.
                    default:
                        throw new IllegalReminderModeException(0);
                }
            }
        }

        // params stays null for unmatched, in-progress and silently ended states, so only reported
        // outcomes reach logEvent.
        if (params == null) return;
        EventUtils.INSTANCE.logEvent(context, "note_ai_process_click", params);
    }

    /**
     * Logs directly, without reading or changing the tracker state.
     */
    public static final void logFeedback(Context context, String feedback) {
        Map params = MapsKt.mapOf(
                new Pair<>("content", "voice"),
                new Pair<>("feedback", feedback)
        );
        EventUtils.INSTANCE.logEvent(context, "note_ai_process_click", params);

    }
}
