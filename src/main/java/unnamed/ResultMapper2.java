/*
 * Abstract ResultMapper whose subclasses turn a MapperInput and an object into a MapperOutput.
 */
package unnamed;

public abstract class ResultMapper2<T> implements ResultMapper<T> {
    public abstract MapperOutput mapResult(MapperInput mapperInput, Object obj);
}
