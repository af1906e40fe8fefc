package unnamed;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import com.google.gson.JsonElement;

/**
 * A class representing an array type in Json. An array is a list of {@linkplain JsonElement}s each
 * of which can be of a different type. This is an ordered list, meaning that the order in which
 * elements are added is preserved.
 */
public final class JsonArrayNode extends JsonElement implements Iterable<JsonElement> {

  public final ArrayList<JsonElement> elements;

  /** Creates an empty JsonArray. */
  public JsonArrayNode() {
    elements = new ArrayList<>();
  }

  /**
   * Creates an empty JsonArray with the desired initial capacity.
   *
   * @param capacity the initial capacity of the list used internally to hold the elements of this
   *     array.
   * @throws IllegalArgumentException if capacity is negative
   */
  public JsonArrayNode(int capacity) {
    elements = new ArrayList<>(capacity);
  }

  @Override
  public final JsonElement deepCopy() {
    if (!elements.isEmpty()) {
      JsonArrayNode result = new JsonArrayNode(elements.size());
      for (JsonElement element : elements) {
        result.addElement(element.deepCopy());
      }
      return result;
    }
    return new JsonArrayNode();
  }

  @Override
  public final Iterator<JsonElement> iterator() {
    return elements.iterator();
  }

  @Override
  public final BigDecimal getAsBigDecimal() {
    return getSingleElement().getAsBigDecimal();
  }

  @Override
  public final boolean equals(Object o) {
    return o == this
        || (o instanceof JsonArrayNode && ((JsonArrayNode) o).elements.equals(elements));
  }

  @Override
  public final boolean getAsBoolean() {
    return getSingleElement().getAsBoolean();
  }

  @Override
  public final int hashCode() {
    return elements.hashCode();
  }

  @Override
  public final double getAsDouble() {
    return getSingleElement().getAsDouble();
  }

  @Override
  public final int getAsInt() {
    return getSingleElement().getAsInt();
  }

  @Override
  public final long getAsLong() {
    return getSingleElement().getAsLong();
  }

  @Override
  public final String getAsString() {
    return getSingleElement().getAsString();
  }

  /**
   * Adds the specified element to self; a null element is stored as the JSON null value.
   *
   * @param element the element that needs to be added to the array.
   */
  public final void addElement(JsonElement element) {
    JsonElement elem = element;
    if (elem == null) {
      elem = JsonNull.INSTANCE;
    }
    elements.add(elem);
  }

  /**
   * Returns the only element of this array. If the array does not have exactly one element, an
   * error is reported and <code>null</code> is returned.
   */
  public final JsonElement getSingleElement() {
    int len = elements.size();
    if (len == 1) {
      return elements.get(0);
    }
    Logger4.log(CountFormatter.concatWithIndex(len, "Array must have size 1, but has size "));
    return null;
  }
}
