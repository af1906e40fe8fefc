/*
 * Declares seventeen writer operations that take no arguments, each allowed to throw
 * ParseFailureException: flush, writeEndDocument, writeEndElement and the lettered a through n.
 * Because the end methods take no arguments, an implementation has to track for itself which
 * element or document is open.
 */
package unnamed;

public interface XmlStreamWriter {
    void a() throws ParseFailureException;

    void b() throws ParseFailureException;

    void c() throws ParseFailureException;

    void d() throws ParseFailureException;

    void e() throws ParseFailureException;

    void f() throws ParseFailureException;

    void flush() throws ParseFailureException;

    void g() throws ParseFailureException;

    void h() throws ParseFailureException;

    void i() throws ParseFailureException;

    void j() throws ParseFailureException;

    void k() throws ParseFailureException;

    void l() throws ParseFailureException;

    void m() throws ParseFailureException;

    void n() throws ParseFailureException;

    void writeEndDocument() throws ParseFailureException;

    void writeEndElement() throws ParseFailureException;
}
