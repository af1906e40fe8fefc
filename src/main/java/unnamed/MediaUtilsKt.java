/*
 * Media helpers: reading a file's playback duration in seconds, and getting preferences and the
 * long-audio limit from ConfigManager.
 */
package unnamed;

import android.content.Context;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

public final class MediaUtilsKt {
	public static final double readDurationSeconds(String path) {
		try {
			if (!(new File(path)).exists()) {
				// A missing file yields 0 rather than an error.
				return 0.0D;
			} else {
				MediaMetadataRetriever retriever = new MediaMetadataRetriever();
				retriever.setDataSource(path);
				// Key 9 is MediaMetadataRetriever.METADATA_KEY_DURATION, which gives milliseconds
				// as text; absent metadata counts as 0.
				String durationText = retriever.extractMetadata(9);
				long durationMillis;
				if (durationText != null) {
					durationMillis = Long.parseLong(durationText);
				} else {
					durationMillis = 0L;
				}

				// Truncates to whole milliseconds, never rounding up: 12345 ms becomes 12.345
				// seconds.
				double seconds = BigDecimal.valueOf((double) durationMillis / 1000.0D).setScale(3, RoundingMode.DOWN).doubleValue();
				retriever.release();
				return seconds;
			}
		} catch (Throwable e) {
			// Rethrows any failure unchanged, checked exceptions included, without wrapping it.
			throw sneakyThrow(e);
		}
	}

	public static final ConfigManager getPreferences(Context context) {
		return ConfigManager.Companion.getInstance(context);
	}

	public static final long getLongAudioLimitMillis(Context context) {
		// Converts the configured minutes, default 10, to milliseconds: 10 gives 600000.
		return ConfigManager.Companion.getInstance(context).getIntLimit(RemoteConfigKey.LONG_AUDIO_MINUTES, 10) * 60 * 1000L;
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
