/*
 * Keeps a WebView on a bundled tutorial page. Every resource request is answered from the asset
 * loader, and navigation away from the tutorial address is overridden. Once the page loads, a
 * script bridge is installed and a readiness callback runs. onPageReady can run from both
 * onPageCommitVisible and onPageFinished, so one load may call it twice.
 */
package unnamed;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayInputStream;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.webkit.WebViewAssetLoader;

public final class TutorialWebViewClient extends WebViewClient {
   public final WebViewAssetLoader assetResolver;
   public final Function1<WebView, Unit> onPageReady;

   public TutorialWebViewClient(WebViewAssetLoader assetResolver, Function1<? super WebView, Unit> onPageReady) {
      super();
      this.assetResolver = assetResolver;
      this.onPageReady = (Function1<WebView, Unit>)onPageReady;
   }

   @Override
   public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
      if (request != null) {
         Uri url = request.getUrl();
         if (url != null) {
            WebResourceResponse response = this.assetResolver.resolve(url);
            // A URL the loader cannot resolve gets an empty text/plain response instead of falling
            // through to a network load.
            if (response == null) {
               return new WebResourceResponse("text/plain", "UTF-8", new ByteArrayInputStream(new byte[0]));
            }

            return response;
         }
      }

      // A null request or URL also gets the empty response, so no request is passed on.
      return new WebResourceResponse("text/plain", "UTF-8", new ByteArrayInputStream(new byte[0]));
   }

   @Override
   public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      // The bridge is set up only when jjv.t accepts the URL against the tutorial address.
      if (url != null && jjv.t(url, "https://appassets.androidplatform.net/assets/html/connection_tutorial.html", false)) {
         if (view != null) {
            // Mirrors the prireLiaTutorialCopy bridge under window.webkit.messageHandlers, so
            // postMessage on the page reaches bridge.copy. The script does nothing if the bridge
            // or its copy method is absent.
            view.evaluateJavascript("\n            (function() {\n              var bridge = window.prireLiaTutorialCopy;\n              if (!bridge || !bridge.copy) return;\n              window.webkit = window.webkit || {};\n              window.webkit.messageHandlers = window.webkit.messageHandlers || {};\n              window.webkit.messageHandlers.prireLiaTutorialCopy = {\n                postMessage: function(value) {\n                  return Promise.resolve(bridge.copy(String(value)));\n                }\n              };\n            }());\n        ", null);
         }

         if (view != null) {
            // The script is queued without a result callback, so onPageReady may run before the
            // script has executed.
            this.onPageReady.invoke(view);
         }
      }

   }

   @Override
   public void onPageCommitVisible(WebView view, String url) {
      super.onPageCommitVisible(view, url);
      if (url != null && jjv.t(url, "https://appassets.androidplatform.net/assets/html/connection_tutorial.html", false) && view != null) {
         this.onPageReady.invoke(view);
      }

   }

   @Override
   public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
      boolean override;
      label25: {
         if (request != null) {
            Uri url = request.getUrl();
            if (url != null) {
               String urlText = url.toString();
               if (urlText != null) {
                  // Only the tutorial page itself is loaded inside the WebView.
                  override = jjv.t(urlText, "https://appassets.androidplatform.net/assets/html/connection_tutorial.html", false) ^ true;
                  break label25;
               }
            }
         }

         // A missing request, URL or URL text also counts as overridden, so the WebView loads
         // nothing it cannot check.
         override = true;
      }

      return override;
   }
}
