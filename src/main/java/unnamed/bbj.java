/*
 * Interface of four size-taking int methods plus b() returning an object.
 */
package unnamed;

public interface bbj {
    int A(int size);

    int I(int size);

    int R(int size);

    Object b();

    int r(int size);
}
