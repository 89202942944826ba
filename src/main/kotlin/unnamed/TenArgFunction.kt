/*
 * Declares a function type that takes ten parameters and returns R.
 */
package unnamed

public interface TenArgFunction<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, out R>: Function<R>{
    public operator fun invoke(p1: P1, p2: P2, p3: P3, p4: P4, p5: P5, p6: P6, p7: P7, p8: P8, p9: P9, p10: P10): R
}
