/*
 * Builds one cycle of a low-amplitude 16-bit sine wave once, in a direct buffer. Callers' buffers
 * are then filled by copying a window that starts at a random offset within it.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Random;

class SineWaveBuffer {
    private static final Random
            RANDOM_GENERATOR = new Random();

    private final ByteBuffer storedBuffer;

    @SuppressWarnings("SuspiciousNameCombination")
    SineWaveBuffer(final AudioConfig config) {
        // Fill the buffer with a low-amplitude sine wave
        storedBuffer = ByteBuffer.allocateDirect(config.getSampleCount() * 2)
                .order(ByteOrder.nativeOrder());

        // The step is 2π divided by the sample count, so the N samples cover one full cycle; with
        // N = 4 the angles are π/2, π, 3π/2 and 2π.
        double period = (double) Math.PI / ((double) config.getSampleCount() / 2.0d);
        double idx = 0;
        // The buffer holds N × 2 bytes and each pass writes two, so the loop runs exactly N times.
        while (storedBuffer.hasRemaining()) {
            double angle = period * ++idx;
            final int ANTENNA_SENSITIVITY_LEVEL = 10;
            // After scaling by 10 and truncating toward zero, samples stay within -10 to 10.
            final short sample = (short) (Math.sin(angle) * ANTENNA_SENSITIVITY_LEVEL);
            // Low byte first, then high byte: the samples are written little-endian by hand, since
            // single-byte puts ignore the buffer's byte order.
            storedBuffer.put((byte) sample);
            storedBuffer.put((byte) (sample >> 8));
        }
        ((Buffer) storedBuffer).rewind();
    }

    void fillBuffer(final ByteBuffer byteBuffer) {
        // Copy from the stored buffer at a random offset
        ((Buffer) storedBuffer).clear();
        // A window as large as the whole buffer starts at 0; otherwise the start is drawn from [0,
        // capacity - remaining). For example, capacity 2048 with 512 requested gives a start from
        // 0 to 1535. A request larger than the capacity makes nextInt throw
        // IllegalArgumentException.
        if (storedBuffer.capacity() == byteBuffer.remaining()) {
            ((Buffer) storedBuffer).position(0);
        } else {
            // randomly start
            int randomSize = RANDOM_GENERATOR.nextInt(storedBuffer.capacity() - byteBuffer.remaining());
            ((Buffer) storedBuffer).position(randomSize);
        }
        ((Buffer) storedBuffer).limit(storedBuffer.position() + byteBuffer.remaining());
        // Exactly remaining() bytes are copied, because the limit was set to position plus that
        // count, and byteBuffer's position advances by the same amount.
        byteBuffer.put(storedBuffer);
    }
}
