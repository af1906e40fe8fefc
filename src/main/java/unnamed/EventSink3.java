/*
 * Marker interface: a MeasureScope that declares no members of its own.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureScope;

public interface EventSink3 extends MeasureScope {
}
