/*
 * Writes its text form into a given StringBuilder.
 */
package unnamed;

public interface StringBuilderAppender {

    public void appendTo(StringBuilder builder);

}
