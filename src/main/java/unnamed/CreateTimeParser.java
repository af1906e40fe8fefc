/*
 * Turns a NoteShareListRecord's create time into a Date, or returns null when the trimmed text is
 * empty or nothing matches. It tries, in order: an ISO offset date-time, an ISO instant, a number
 * returned by ijv.f, and then each pattern in CreateTimePatterns.PATTERNS, parsed strictly in the
 * stored time zone. The first attempt that succeeds wins.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;
import kotlin.Result;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class CreateTimeParser implements Function1
{
	public final TimeZone timeZone;

	public CreateTimeParser(final TimeZone timeZone) {
		this.timeZone = timeZone;
	}

	public final Object invoke(final Object o) {
		final NoteShareListRecord obj = (NoteShareListRecord)o;
		final String createTime = obj.getCreateTime();
		String s = null;
		if (createTime != null) {
			s = StringsKt.trim(createTime).toString();
		}
		// A null create time becomes the empty string, so both cases reach the same null return
		// below.
		if (s == null) {
			s = "";
		}
		if (s.length() == 0) {
			return null;
		}
		final String on = s;
		try {
			return Date.from(OffsetDateTime.parse(on).toInstant());
		}
		catch (Throwable t) {
			try {
				return Date.from(Instant.parse(on));
			}
			catch (Throwable t2) {
				final Number f = ijv.f(on);
				if (f != null) {
					// Values up to 1e12 are taken as seconds, larger ones as milliseconds.
					final double doubleValue = f.doubleValue();
					long n;
					// For example, 1700000000 is at most the threshold and becomes 1700000000000,
					// while 1700000000000 is above it and is kept as is.
					if (doubleValue > 1.0E12) {
						n = (long)doubleValue;
					}
					else {
						n = (long)(doubleValue * 1000.0);
					}
					return new Date(n);
				}
				final Iterator<String> iterator = CreateTimePatterns.PATTERNS.iterator();
				while (iterator.hasNext()) {
					final String pattern = iterator.next();
					final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.US);
					simpleDateFormat.setTimeZone(this.timeZone);
					// Non-lenient parsing rejects out-of-range fields, such as month 13, instead
					// of rolling them over. Each pattern gets its own new formatter.
					simpleDateFormat.setLenient(false);
					Object form;
					try {
						form = simpleDateFormat.parse(on);
					}
					catch (Throwable t3) {
						// The failure is wrapped and then turned into null, so the loop moves on
						// to the next pattern rather than propagating the error.
						form = new Result.Failure(t3);
					}
					if (form instanceof Result.Failure) {
						form = null;
					}
					final Date date = (Date)form;
					if (date != null) {
						return date;
					}
				}
				return null;
			}
		}
	}
}
