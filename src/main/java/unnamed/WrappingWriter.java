/*
 * Filter writer that hard-wraps output at a fixed column. Each line starts with an optional
 * prefix, and continuation lines repeat the leading-space indent of the line they wrap. Both bulk
 * write overloads feed characters one at a time into write(int). That method tracks the column,
 * the pending indent and the indent level under the writer's lock.
 */
package unnamed;

import java.io.FilterWriter;
import java.io.IOException;
import java.io.StringWriter;

public final class WrappingWriter extends FilterWriter {
	public final int lineWidth;
	public final int halfWidth;
	public final String prefix;
	public int column;
	public boolean indentPending;
	public int indentLevel;
	/** 
	 * @param width Pass 0 for infinite width
	 */
	public WrappingWriter(final StringWriter out, final int width, final String prefix) {
		super(out);
		if (width < 0) {
			Logger2.error("width < 0");
			throw null;
		}
		this.lineWidth = (width != 0) ? width : Integer.MAX_VALUE;
		// Caps the captured indent: width 10 allows at most 5 leading spaces, while width 1 or 0
		// gives 0 and turns indent capture off.
		this.halfWidth = (width >> 1);
		// An empty prefix is stored as null, so no prefix is written.
		this.prefix = (prefix.length() == 0) ? null : prefix;
		this.column = 0;
		this.indentPending = (halfWidth != 0);
		this.indentLevel = 0;
	}
	@Override
	public void write(final char[] cbuf, final int off, int len) throws IOException {
		synchronized (lock) {
			int c = off;
			while (len > 0) {
				write(cbuf[c]);
				++c;
				--len;
			}
		}
	}
	@Override
	public void write(final String str, final int off, int len) throws IOException {
		synchronized (lock) {
			int c = off;
			while (len > 0) {
				write(str.charAt(c));
				++c;
				--len;
			}
		}
	}
	@Override
	public void write(final int c) throws IOException {
		synchronized (lock) {
			// Leading spaces of a line set its indent, up to half the width.
			if (indentPending) {
				if (c == ' ') {
					++indentLevel;
					if (indentLevel >= halfWidth) {
						indentLevel = halfWidth;
						indentPending = false;
					}
				} else {
					indentPending = false;
				}
			}
			// A full line breaks before the next non-newline char; a newline arriving at exactly
			// the width is written as is, so no blank line appears.
			if ((column == lineWidth) && (c != '\n')) {
				out.write('\n');
				column = 0;
			}
			if (column == 0) {
				if (prefix != null) {
					out.write(prefix);
				}
				// While leading spaces are still being counted, no indent is written and the
				// spaces themselves go out verbatim.
				if (indentPending == false) {
					for (int i = 0; i < indentLevel; ++i) {
						out.write(' ');
					}
					column = indentLevel;
				}
			}
			out.write(c);
			if (c == '\n') {
				column = 0;
				// Each newline resets the column and restarts indent capture for the next line.
				indentPending = (halfWidth != 0);
				indentLevel = 0;
			} else {
				++column;
			}
		}
	}
}
