package unnamed;

import android.content.Context;

@u6e(
   c = "com.lorleto.prirelia.common.ui.invite.InviteActivityKt$InvitePage$1$2$4$3$3$1$3$1$1",
   f = "InviteActivity.kt",
   l = {},
   m = "invokeSuspend",
   v = 1
)
public final class InviteClickLogger extends msv implements pbh {
   public final Context context;
   public final String entryPoint;

   public InviteClickLogger(Context context, String entryPoint, zcd<? super InviteClickLogger> continuation) {
      super(2, (zcd) continuation);
      this.context = context;
      this.entryPoint = entryPoint;
   }

   @Override
   public final zcd<jvx> create(Object value, zcd<?> completion) {
      // Each run gets a fresh instance carrying the same context and entryPoint.
      return (zcd<jvx>) (zcd) new InviteClickLogger(context, entryPoint, (zcd) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((InviteClickLogger) (Object) create((pgd) scope, (zcd) completion)).invokeSuspend(jvx.a);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      x2r.b(result);
      AppContainer2.AppContainerHolder holder = AppContainer2.factory;
      Context context = this.context;
      UserProfile profile = holder.getInstance(context).getProfile();
      // A missing profile counts as "free"; only a present, subscribed profile gives "premium".
      String state = profile != null && profile.isSubscribed() ? "premium" : "free";
      Analytics3.instance.logEvent(context, "invite_click_firend",
            abl.e(new v6p<>("entry_point", entryPoint), new v6p<>("state", state)));
      return jvx.a;
   }
}
