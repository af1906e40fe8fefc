/*
 * Context-menu entry that pairs a key, held by WrappedValue, with a label, an icon and a click
 * handler taking a ClosableHandle2.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextContextMenuItem
extends WrappedValue {

  public final String label;
  public final int icon;
  public final Function1<ClosableHandle2, Unit> onClick;

  public TextContextMenuItem(Object key, String label, int icon, Function1<? super ClosableHandle2, Unit> onClick) {
    super(key);
    this.label = label;
    this.icon = icon;
    this.onClick = (Function1<ClosableHandle2, Unit>)onClick;
  }

  @Override
  public final String toString() {
    StringBuilder stringBuilder = new StringBuilder("TextContextMenuItem(key=");
    stringBuilder.append(this.value);
    stringBuilder.append(", label=\"");
    stringBuilder.append(this.label);
    stringBuilder.append("\", leadingIcon=");
    // The rendered form quotes the label; TextBuilders.finish receives the icon and the closing
    // ')' character to complete the text.
    return TextBuilders.finish(stringBuilder, this.icon, ')');
  }
}
