/*
 * Reads one entry of two 4-byte values from a table of 8-byte records, using the configured byte
 * order.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class OffsetPairEntry extends BinaryReader.EntryBase {

    public OffsetPairEntry(StreamReader reader, BinaryReader.EndianConfig config, long pos, int index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order((config.bigEndian) ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Each entry takes 8 bytes, so index 3 starts at pos + 24, and its second value is read 4
        // bytes later.
        pos += (index) * 8;
        first = reader.read(buffer, pos);
        second = reader.read(buffer, pos + 4);
    }
}
