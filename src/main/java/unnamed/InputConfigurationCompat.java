package unnamed;

import android.annotation.SuppressLint;
import android.hardware.camera2.params.InputConfiguration;
import android.os.Build;

import java.util.Objects;

/**
 * Compatibility class for {@link android.hardware.camera2.params.InputConfiguration} class.
 *
 */
public final class InputConfigurationCompat {
    private final Impl impl;

    /**
     * @param width  Input buffer width in pixels
     * @param height Input buffer height in pixels
     * @param format Input buffer format (a value from the ImageFormat class)
     */
    public InputConfigurationCompat(int width, int height, int format) {
        // On API 23 and up a platform InputConfiguration is built. Below that, BaseImpl only holds
        // the three values.
        if (Build.VERSION.SDK_INT >= 23) {
            impl = new Api23Impl(width, height, format);
        } else {
            impl = new BaseImpl(width, height, format);
        }
    }

    private InputConfigurationCompat(Impl impl) {
        this.impl = impl;
    }

    /**
     * Compat static factory method for wrapping object of
     * {@link android.hardware.camera2.params.InputConfiguration} if available, otherwise null.
     */
    public static InputConfigurationCompat wrap(Object inputConfiguration) {
        // Returns null for null input and always returns null below API 23. On 23 and up, the
        // argument must be an InputConfiguration, or the cast throws ClassCastException.
        if (inputConfiguration == null) {
            return null;
        } else if (Build.VERSION.SDK_INT >= 23) {
            return new InputConfigurationCompat(new Api23Impl(inputConfiguration));
        } else {
            return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof InputConfigurationCompat)) {
            return false;
        }
        InputConfigurationCompat otherInputConfig = (InputConfigurationCompat) obj;
        // Equality and hashCode both delegate to impl, so they stay consistent with each other.
        return impl.equals(otherInputConfig.impl);
    }

    /**
     * Get the input format for this input configuration
     *
     * @return integer format, matching one of the format values from ImageFormat.
     */
    public int getFormat() {
        return impl.getFormat();
    }

    /**
     * Get the input height for this input configuration
     *
     * @return height, in pixels.
     */
    public int getHeight() {
        return impl.getHeight();
    }

    /**
     * Get the input width for this input configuration
     *
     * @return width, in pixels.
     */
    public int getWidth() {
        return impl.getWidth();
    }

    @Override
    public int hashCode() {
        return impl.hashCode();
    }

    @Override
    public String toString() {
        return impl.toString();
    }

    /**
     * Get the instance of {@link android.hardware.camera2.params.InputConfiguration}
     *
     * @return An instance of {@code InputConfiguration} if API version >= 23, otherwise null.
     */
    public Object unwrap() {
        // Below API 23 this is always null, because BaseImpl holds no platform object.
        return impl.getInputConfiguration();
    }

    private interface Impl {
        int getFormat();

        int getHeight();

        int getWidth();

        Object getInputConfiguration();
    }

    private static final class Api23Impl implements Impl {
        private final InputConfiguration inputConfiguration;

        Api23Impl(int width, int height, int format) {
            this(new InputConfiguration(width, height, format));
        }

        Api23Impl(Object inputConfiguration) {
            this.inputConfiguration = (InputConfiguration) inputConfiguration;
        }

        @Override
        public boolean equals(Object obj) {
            // Accepts any Impl and compares against that impl's platform object. A BaseImpl
            // returns null, so it never equals an Api23Impl built here.
            if (!(obj instanceof Impl)) {
                return false;
            }
            Object otherObj = ((Impl) obj).getInputConfiguration();
            return Objects.equals(inputConfiguration, otherObj);
        }

        @Override
        public int getFormat() {
            return inputConfiguration.getFormat();
        }

        @Override
        public int getHeight() {
            return inputConfiguration.getHeight();
        }

        @Override
        public int getWidth() {
            return inputConfiguration.getWidth();
        }

        @Override
        public Object getInputConfiguration() {
            return inputConfiguration;
        }

        @Override
        public int hashCode() {
            return inputConfiguration.hashCode();
        }

        @Override
        public String toString() {
            return inputConfiguration.toString();
        }
    }

    static final class BaseImpl implements Impl {
        private final int width;
        private final int height;
        private final int format;

        BaseImpl(int width, int height, int format) {
            this.width = width;
            this.height = height;
            this.format = format;
        }

        @Override
        public boolean equals(Object obj) {
            // Equal only to another BaseImpl with the same width, height and format.
            if (!(obj instanceof BaseImpl)) {
                return false;
            }
            BaseImpl otherImpl = (BaseImpl) obj;
            return otherImpl.getWidth() == width
                    && otherImpl.getHeight() == height
                    && otherImpl.getFormat() == format;
        }

        @Override
        public int getFormat() {
            return format;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public Object getInputConfiguration() {
            return null;
        }

        @Override
        public int hashCode() {
            // Subtraction binds tighter than XOR, so each step is code * 31 ^ next. Example: 640,
            // 480 and format 1 give 639870.
            int code = 31 ^ width;
            code = (code << 5) - code ^ height;
            code = (code << 5) - code ^ format;
            return code;
        }

        @Override
        @SuppressLint("DefaultLocale")
        public String toString() {
            return String.format(
                    "InputConfiguration(w:%d, h:%d, format:%d)", width, height, format);
        }
    }
}
