/*
 * Plain mutable key and value pair whose toString quotes both, for logging or debugging.
 */
package unnamed;

public final class CssProperty {
    public String key;
    public String value;

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("CssProperty{key='");
        final String key = this.key;
        sb.append(key);
        sb.append('\'');
        sb.append(", value='");
        return StringWrap.a(sb, this.value, "'}");
    }
}
