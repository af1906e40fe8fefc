package unnamed;

public final class TextContextMenuItem
extends WrappedValue {

  public final String label;
  public final int icon;
  public final SingleParamCallback<ClosableHandle2, UnitValue> onClick;

  public TextContextMenuItem(Object key, String label, int icon, SingleParamCallback<? super ClosableHandle2, UnitValue> onClick) {
    super(key);
    this.label = label;
    this.icon = icon;
    this.onClick = (SingleParamCallback<ClosableHandle2, UnitValue>)onClick;
  }

  @Override
  public final String toString() {
    StringBuilder stringBuilder = new StringBuilder("TextContextMenuItem(key=");
    stringBuilder.append(this.value);
    stringBuilder.append(", label=\"");
    stringBuilder.append(this.label);
    stringBuilder.append("\", leadingIcon=");
    return TextBuilders.finish(stringBuilder, this.icon, ')');
  }
}
