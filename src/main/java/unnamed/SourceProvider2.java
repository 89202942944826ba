package unnamed;

public interface SourceProvider2<T> {

    /**
     * T is the type argument given to the returned source.
     */
    io.reactivex.MaybeSource<T> source();
}
