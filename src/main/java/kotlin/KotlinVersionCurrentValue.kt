package kotlin

/**
 * Reports the fixed KotlinVersion 1.4.31 through a static getter.
 */
internal object KotlinVersionCurrentValue {
    @JvmStatic
    fun get(): KotlinVersion = KotlinVersion(1, 4, 31)
}
