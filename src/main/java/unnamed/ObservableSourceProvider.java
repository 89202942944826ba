package unnamed;

/**
 * 提供 RxJava 数据源
 */
public interface ObservableSourceProvider<T> {

    /**
     * Returns the stream this provider supplies, typed by T.
     */
    io.reactivex.ObservableSource<T> source();
}
