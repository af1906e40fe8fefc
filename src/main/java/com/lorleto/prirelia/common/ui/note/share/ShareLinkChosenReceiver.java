/*
 * Receives the broadcast sent when a share target is picked and writes one debug line tagged
 * ShareLink. The line names the share attempt, taken from the data URI's last path segment, and
 * the chosen component in its flattened short form.
 */
package com.lorleto.prirelia.common.ui.note.share;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import timber.log.Timber;


public final class ShareLinkChosenReceiver extends BroadcastReceiver {
  @Override
  public final void onReceive(Context context, Intent intent) {
    CharSequence charSequence;
    // These calls throw on a null context or intent before anything else runs.
    context.getClass();
    intent.getClass();
    Uri data = intent.getData();
    // A URI ending in /share/abc gives abc. No URI, or a URI with no path segment, gives unknown.
    String idempotencyKey = (data == null || (charSequence = data.getLastPathSegment()) == null)
        ? "unknown"
        : (String) charSequence;
    ComponentName target =
        (ComponentName) intent.getParcelableExtra("android.intent.extra.CHOSEN_COMPONENT");
    String component = "unknown";
    if (target != null) {
      String shortString = target.flattenToShortString();
      component = shortString == null ? component : shortString;
    }

    String message = "attempt=" + idempotencyKey + " event=target_selected component=" + component;
    Timber.Forest forest = Timber.Forest;
    forest.tag("ShareLink");
    forest.d(message);
  }
}
