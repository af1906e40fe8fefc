/*
 * Configures a WebView as it is created. It installs the given clients, passes the HTML template
 * through jjv.p for the {themeMode} and {content} placeholders, and loads the result with the
 * app's asset folder as the base URL.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WebViewConfigurer2 implements Function1 {
   public final WebViewClient $webViewClient;
   public final WebChromeClient $chromeClient;
   public final boolean $isDarkMode;
   public final String $htmlTemplate;

   public WebViewConfigurer2(ShellWebViewClient webViewClient, ShellWebChromeClient chromeClient, boolean isDarkMode, String htmlTemplate) {
      this.$webViewClient = webViewClient;
      this.$chromeClient = chromeClient;
      this.$isDarkMode = isDarkMode;
      this.$htmlTemplate = htmlTemplate;
   }

   @Override
   public final Object invoke(Object o) {
      // The argument must be a WebView2, or the cast throws.
      WebView $this$WebView = (WebView2) o;
      $this$WebView.setWebViewClient(this.$webViewClient);
      $this$WebView.setWebChromeClient(this.$chromeClient);
      boolean isDarkMode = this.$isDarkMode;
      String themeMode;
      // Dark mode selects the string "darkMode" and light mode selects "lightMode".
      if (isDarkMode) {
         themeMode = "darkMode";
      } else {
         themeMode = "lightMode";
      }

      String html = jjv.p(jjv.p(this.$htmlTemplate, "{themeMode}", themeMode, false), "{content}", "", false);
      // The asset base URL makes relative links in the HTML resolve against bundled assets; the
      // history URL is null.
      $this$WebView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", (String)null);
      return Unit.INSTANCE;
   }
}
