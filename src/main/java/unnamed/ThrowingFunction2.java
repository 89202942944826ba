/*
 * Maps one input to a Play services Task and may throw a checked exception.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

@FunctionalInterface
public interface ThrowingFunction2<I, O> {
    
    Task<O> apply(I input) throws Exception;
}
