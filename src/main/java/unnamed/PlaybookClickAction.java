/*
 * Click handler that logs an analytics event, launches DismissFlagEffect for the attachment view
 * model in the given scope, and then hands the launcher an Intent for WebViewActivity. The Intent
 * carries a URL, a title resource and a flag enabling ask-AI query results.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.lorleto.prirelia.common.ui.web.WebViewActivity;

import java.util.Map;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.collections.MapsKt;

public final class PlaybookClickAction implements Function0 {
   public final Context context;
   public final String entryPoint;
   public final CoroutineScope scope;
   public final LauncherResultObserver launcher;
   public final AttachmentViewModel controller;

   public PlaybookClickAction(Context context, String entryPoint, CoroutineScope scope, LauncherResultObserver launcher, AttachmentViewModel controller) {
      this.context = context;
      this.entryPoint = entryPoint;
      this.scope = scope;
      this.launcher = launcher;
      this.controller = controller;
   }

   @Override
   public final Object invoke() {
      EventUtils events = EventUtils.instance;
      // entry_point carries the caller's entry point; click_location is always playbook.
      Map map = MapsKt.mapOf(new Pair<>("entry_point", this.entryPoint), new Pair<>("click_location", "playbook"));
      Context context = this.context;
      events.logEvent(context, "chat_add_location_click", map);
      DismissFlagEffect effect = new DismissFlagEffect(this.controller, null);
      // launch does not wait, so the effect may still be running when the intent is delivered
      // below.
      BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, effect);
      Intent intent = new Intent(context, WebViewActivity.class);
      PlatformConfig config = BinaryFieldMath.getPlatformSuffixed();
      // Throws a NullPointerException here if the config is null, before the intent is filled in.
      config.getClass();
      // Develop builds use a fixed address; every other build reads playbookUrl from the platform
      // config.
      intent.putExtra("url", BuildUtilsKt.isDevelopBuild(context) ? "https://docs.company.example/playbook" : config.playbookUrl);
      intent.putExtra("web_view_title_res", 2132017734);
      intent.putExtra("web_view_ask_ai_query_result_enabled", true);
      // The intent goes to the launcher rather than being started directly from the context.
      this.launcher.onResult(intent);
      return Unit.INSTANCE;
   }
}
