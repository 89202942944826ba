/*
 * Immutable value tagged with a time and the TimeUnit it is measured in; equality and hashing use
 * all three.
 */
package unnamed;

import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.TimeUnit;

public final class TimedValue<T> {
    final T value;
    final long time;
    final TimeUnit unit;

    public TimedValue(T t, long time, TimeUnit unit) {
        this.value = t;
        this.time = time;
        // unit must not be null, while value may be null.
        this.unit = ObjectHelper.requireNonNull(unit, "unit is null");
    }

    public boolean equals(Object o) {
        boolean result = false;
        if(o instanceof TimedValue) {
            TimedValue other = (TimedValue)o;
            if(ObjectHelper.equals(this.value, other.value) && this.time == other.time && ObjectHelper.equals(this.unit, other.unit)) {
                result = true;
            }
        }

        return result;
    }

    public int hashCode() {
        // For example, with a null value and time 5: (0*31 + 5)*31 + unit.hashCode() = 155 +
        // unit.hashCode().
        return ((this.value != null?this.value.hashCode():0) * 31 + (int)(this.time ^ this.time >>> 31)) * 31 + this.unit.hashCode();
    }

    public long time() {
        return this.time;
    }

    public long time(TimeUnit unit) {
        // Converting truncates toward zero, so 1500 ms read in SECONDS gives 1.
        return unit.convert(this.time, this.unit);
    }

    public String toString() {
        return "Timed[time=" + this.time + ", unit=" + this.unit + ", value=" + this.value + "]";
    }

    public TimeUnit unit() {
        return this.unit;
    }

    public T value() {
        return this.value;
    }
}
