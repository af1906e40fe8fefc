package unnamed;

import android.content.Context;

/**
 * Link click handler that opens one fixed platform link in the held context, whatever link
 * annotation was clicked.
 */
public final class ShareLauncher implements ShareCallback {
   public final Context context;

   public ShareLauncher(Context context) {
      this.context = context;
   }

   @Override
   public final void onLinkClick(LinkAnnotation linkAnnotation) {
      // The clicked annotation is not consulted; the target always comes from getPlatformSuffixed.
      String linkUri = BinaryFieldMath.getPlatformSuffixed().link;
      ShareUtilsKt.openLink(this.context, linkUri);
   }
}
