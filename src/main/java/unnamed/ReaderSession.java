/*
 * Declares the operations of a reader session; only open and reset declare ProcessingException3.
 */
package unnamed;

public interface ReaderSession {

    void open() throws ProcessingException3;

    void flush();

    z9y read();

    void reset() throws ProcessingException3;

    void release();
    interface SessionListener {
    }
}
