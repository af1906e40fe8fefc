/*
 * Connects a push session singleton to its listener and to its event and performance senders, and
 * shares the session's maps with those senders. When h.a(context) is true, it also schedules and
 * starts the session's job.
 */
package unnamed;

import android.content.Context;

public final class PushInitializer {
	public static void init(Context
									context, EventListener4 listener, com.xiaomi.push.el eventProcessor, com.xiaomi.push.em perfProcessor) {
		Logger6.log("init in  pid :" + android.os.Process.myPid() + " threadId: " + Thread.currentThread().getId());
		PushSession instance = PushSession.getInstance(context);
		instance.listener = listener;
		instance.eventSender = eventProcessor;
		instance.perfSender = perfProcessor;
		eventProcessor.setEventMap(instance.eventMap);
		perfProcessor.setPerfMap(instance.perfMap);
		// The executor may be absent; when it is present, its core threads are allowed to time out
		// when idle.
		if (instance.executor != null) {
			instance.executor.allowCoreThreadTimeOut(true);
		}
		if (com.xiaomi.push.h.a(context)) {
			Logger6.log("init in process\u3000start scheduleJob");
			Context appContext = PushSession.getInstance(context).appContext;
			PushSession.getInstance(appContext).scheduleJob();
			PushSession.getInstance(appContext).startJob();
		}
	}
}
