/*
 * Assembles maps, lists and values into one tree from a stream of values, using a stack of nodes.
 * Callers push object, array and name nodes onto the public nodes list. consumeValue stores the
 * next value into the node on top, and applyTopToken pops a finished node into the one beneath it.
 * The root is the single node left at the bottom.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public final class JsonTreeBuilder {
    /**
     * Used as a stack whose last element is the top; peek returns null and pop does nothing when
     * it is empty.
     */
    public final ArrayList<JsonNode> nodes = new ArrayList<>();

    public interface JsonNode {
        Object getValue();
    }

    public static final class JsonObjectNode implements JsonNode {
        public final HashMap<String, Object> map = new HashMap<>();

        @Override
        public final Object getValue() {
            return this.map;
        }
    }

    public static final class JsonArrayNode implements JsonNode {
        public final ArrayList<Object> items = new ArrayList<>();

        @Override
        public final Object getValue() {
            return this.items;
        }
    }

    public static final class JsonNameNode implements JsonNode {
        public final String name;

        public JsonNameNode(String str) {
            this.name = str;
        }

        @Override
        public final Object getValue() {
            return this.name;
        }
    }

    public static final class JsonValueNode implements JsonNode {
        public final Object value;

        public JsonValueNode(Object obj) {
            this.value = obj;
        }

        @Override
        public final Object getValue() {
            return this.value;
        }
    }

    public final JsonNode peek() {
        ArrayList<JsonNode> arrayList = this.nodes;
        return arrayList.isEmpty() ? null : (JsonNode) ListAccess.getFromEnd(1, arrayList);
    }

    public final void pop() {
        ArrayList<JsonNode> arrayList = this.nodes;
        if (arrayList.isEmpty()) {
            return;
        }
        ObjectDescriber.removeFromEnd(1, arrayList);
    }

    // Pops the finished node and attaches it to its parent; true once only the root is left.
    public final boolean applyTopToken() {
        // With one node left, that node is the root and stays. Otherwise, for stack [object, name
        // "a", array], the array is popped, then the name, and the object's map gets "a" mapped to
        // the array's list. Under an array, the node is appended and the array stays. Under any
        // other node, the popped node is dropped. A repeated name overwrites the earlier entry.
        if (this.nodes.size() == 1) {
            return true;
        }
        JsonNode peek = peek();
        pop();
        if (peek() instanceof JsonNameNode) {
            JsonNameNode jsonNameNode = (JsonNameNode) peek();
            pop();
            JsonObjectNode jsonObjectNode = (JsonObjectNode) peek();
            if (jsonNameNode != null && peek != null && jsonObjectNode != null) {
                jsonObjectNode.map.put(jsonNameNode.name, peek.getValue());
                return false;
            }
        } else if (peek() instanceof JsonArrayNode) {
            JsonArrayNode jsonArrayNode = (JsonArrayNode) peek();
            if (peek != null && jsonArrayNode != null) {
                jsonArrayNode.items.add(peek.getValue());
                return false;
            }
        }
        return false;
    }

    public final boolean consumeValue(JsonTokenSource jsonTokenSource) throws IOException {
        Object nextValue = jsonTokenSource.nextValue();
        // A non-null value on an empty stack becomes the root and returns true; a null one is
        // ignored. Under a name, the name is popped and the value, even null, is stored in the
        // object beneath.
        if (peek() == null && nextValue != null) {
            JsonValueNode jsonValueNode = new JsonValueNode(nextValue);
            this.nodes.add(jsonValueNode);
            return true;
        } else if (peek() instanceof JsonNameNode) {
            JsonNameNode jsonNameNode = (JsonNameNode) peek();
            pop();
            ((JsonObjectNode) peek()).map.put(jsonNameNode.name, nextValue);
            return false;
        } else if (peek() instanceof JsonArrayNode) {
            ((JsonArrayNode) peek()).items.add(nextValue);
            return false;
        } else {
            return false;
        }
    }

    public interface JsonTokenSource {
        Object nextValue() throws IOException;
    }
}
