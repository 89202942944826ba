/*
 * One type that is both an input transformer of T and an output transformer of R.
 */
package unnamed;

public interface Transformer2<T, R> extends InputTransformer<T>, OutputTransformer<R> {
}
