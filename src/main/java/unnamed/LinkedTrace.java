/*
 * Renders a singly linked list of values as name{v1, v2, ...}, starting after the empty head node
 * and following next links to the end.
 */
package unnamed;

import java.util.Arrays;

public final class LinkedTrace {
	public final String name;

	public final Node2 head;

	public Node2 tail;

	public LinkedTrace(String name) {
		this.head = new Node2();
		this.tail = this.head;
		this.name = name;
	}

	@Override
	public final String toString() {

		Node2 current;
		Object value;

		StringBuilder builder = new StringBuilder(32).append(name).append('{');


		String separator = "";
		current = head.next;
		while (current != null) {
			value = current.value;
			builder.append(separator);
			if (value == null || !value.getClass().isArray()) {
				builder.append(value);
			} else {
				// Arrays are wrapped in a one-element array so deepToString prints nested
				// contents, then the outer brackets are cut off: int[]{1, 2} gives "[[1, 2]]" and
				// is appended as "[1, 2]".
				String s = Arrays.deepToString(new Object[]{value});
				builder.append(s, 1, s.length() - 1);
			}
			separator = ", ";
			current = current.next;
		}


		return builder.append('}').toString();
	}

	public static class Node2 {
		public Object value;
		public Node2 next;
	}
}
