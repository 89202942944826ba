package unnamed;

/**
 * 源提供者
 */
public interface SourceProvider {

    /**
     * 源对象
     */

    io.reactivex.CompletableSource source();



}
