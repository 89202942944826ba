/*
 * Converts between bytes and standard Base64 text with '=' padding. A static initializer builds
 * two tables once: ENCODE_TABLE maps each 6-bit value 0 to 63 to its alphabet character, and
 * DECODE_TABLE maps ASCII codes back, with -1 for anything outside the alphabet. decode strips
 * whitespace in place, requires a length that is a multiple of 4, and returns null on any bad
 * character, misplaced padding or nonzero leftover bits. encode emits four characters per three
 * bytes and pads the final group.
 */
package unnamed;

/**
 * Base64 decoder & encoder
 *
 */
public final class Base642 {

    /**
     * Padding entry
     */
    private static char PAD = '=';
    /**
     * Decode table
     */
    private static byte[] DECODE_TABLE = new byte[128];
    /**
     * Encode table
     */
    private static char[] ENCODE_TABLE = new char[64];

    static {
        // Defaulting every entry to -1 is what lets isData reject characters outside the alphabet.
        for (int i = 0; i < 128; i++) {
            DECODE_TABLE[i] = -1;
        }
        // Fills A to Z with 0 to 25, a to z with 26 to 51 and 0 to 9 with 52 to 61.
        for (int i = 'Z'; i >= 'A'; i--) {
            DECODE_TABLE[i] = (byte) (i - 'A');
        }
        for (int i = 'z'; i >= 'a'; i--) {
            DECODE_TABLE[i] = (byte) (i - 'a' + 26);
        }
        for (int i = '9'; i >= '0'; i--) {
            DECODE_TABLE[i] = (byte) (i - '0' + 52);
        }
        DECODE_TABLE['+'] = 62;
        DECODE_TABLE['/'] = 63;
        for (int i = 0; i <= 25; i++) {
            ENCODE_TABLE[i] = (char) ('A' + i);
        }
        for (int i = 26, j = 0; i <= 51; i++, j++) {
            ENCODE_TABLE[i] = (char) ('a' + j);
        }
        for (int i = 52, j = 0; i <= 61; i++, j++) {
            ENCODE_TABLE[i] = (char) ('0' + j);
        }
        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }

    /**
     * Decode from base64 string
     *
     * @param base64 base64 string
     * @return byte array of decoded data
     */
    public static byte[] decode(final String base64) {
        if (base64 == null) {
            return null;
        }
        char[] chars = base64.toCharArray();
        int len = removeWhiteSpace(chars);
        // Length is counted after whitespace removal; e.g. "TWF" gives 3 and returns null.
        if (len % 4 != 0) {
            return null;
        }

        int times = len / 4;
        // Empty or whitespace-only input yields an empty array, not null.
        if (times == 0) {
            return new byte[0];
        }
        // Sized for full groups; a padded final group is trimmed into a shorter copy below.
        byte[] result = new byte[times * 3];
        int cur = 0;
        int pos = 0;
        byte b0;
        byte b1;
        byte b2;
        byte b3;

        // Stops before the last quartet, which is decoded separately because only it may carry
        // padding.
        for (int i = 0; i < times - 1; i++, cur += 4, pos += 3) {
            char c0 = chars[cur];
            char c1 = chars[cur + 1];
            char c2 = chars[cur + 2];
            char c3 = chars[cur + 3];

            if (!(isData(c0) && isData(c1) && isData(c2) && isData(c3))) {
                return null;
            }

            b0 = DECODE_TABLE[c0];
            b1 = DECODE_TABLE[c1];
            b2 = DECODE_TABLE[c2];
            b3 = DECODE_TABLE[c3];

            // The byte casts drop the high bits, e.g. b2 << 6 can exceed 255 and keeps only its
            // low eight bits.
            result[pos] = (byte) (b0 << 2 | b1 >> 4);
            result[pos + 1] = (byte) ((b1 & 0xf) << 4 | ((b2 >> 2) & 0xf));
            result[pos + 2] = (byte) (b2 << 6 | b3);
        }

        char c0 = chars[cur];
        char c1 = chars[cur + 1];

        if (!isData(c0) || !isData(c1)) {
            return null;
        }

        b0 = DECODE_TABLE[c0];
        b1 = DECODE_TABLE[c1];

        char c2 = chars[cur + 2];
        char c3 = chars[cur + 3];

        // If padding appears only in c2, or in any other mix the branches miss, data stays null
        // and decoding fails.
        byte[] data = null;
        if (isData(c2) && isData(c3)) {
            b2 = DECODE_TABLE[c2];
            b3 = DECODE_TABLE[c3];
            // Example "TWFu": T=19, W=22, F=5, u=46 give 19<<2|22>>4=77, (22&15)<<4|5>>2=97, and
            // 5<<6|46=366, cast to 110, i.e. the bytes of "Man".
            result[pos] = (byte) (b0 << 2 | b1 >> 4);
            result[pos + 1] = (byte) ((b1 & 0xf) << 4 | (b2 >> 2 & 0xf));
            result[pos + 2] = (byte) (b3 | b2 << 6);
            data = result;
        } else if (isPad(c2) && isPad(c3)) {
            // With one byte in the group, the low four bits of b1 must be zero; e.g. "TQ==" has
            // Q=16, passes, and yields 19<<2|16>>4=77.
            if ((b1 & 0xf) != 0) {
                return null;
            }
            data = new byte[pos + 1];
            System.arraycopy(result, 0, data, 0, pos);
            data[pos] = (byte) (b0 << 2 | b1 >> 4);
        } else if (isData(c2) && isPad(c3)) {
            b2 = DECODE_TABLE[c2];
            // With two bytes in the group, the low two bits of b2 must be zero.
            if ((b2 & 3) != 0) {
                return null;
            }
            data = new byte[pos + 2];
            System.arraycopy(result, 0, data, 0, pos);
            data[pos] = (byte) (b0 << 2 | b1 >> 4);
            data[pos + 1] = (byte) ((b1 & 0xf) << 4 | ((b2 >> 2) & 0xf));
        }
        return data;
    }

    /**
     * Encode byte data to base64 String
     *
     * @param data byte array of data
     * @return base64 String
     */
    public static String encode(final byte[] data) {
        if (data == null) {
            return null;
        }

        int dataLen = data.length * 8;
        // An empty array encodes to "" rather than null.
        if (dataLen == 0) {
            return "";
        }
        // Leftover bit count is 0, 8 or 16; e.g. 4 bytes give 32 bits, one full group and len 8,
        // so an 8-character result.
        int len = dataLen % 24;
        int times = dataLen / 24;
        char[] base64 = new char[times * 4 + (len != 0 ? 4 : 0)];
        int pos = 0;
        int cur = 0;
        byte b0;
        byte b1;
        byte b2;
        byte rem1;
        byte rem2;
        byte rem3;
        for (int i = 0; i < times; i++, pos += 4) {
            b0 = data[cur++];
            b1 = data[cur++];
            b2 = data[cur++];
            rem1 = (byte) (b1 & 0xf);
            rem2 = (byte) (b0 & 0x3);
            // Shifting a negative byte copies its sign bit, and the XOR clears those copies so the
            // index stays in 0 to 63; e.g. 0xFF >> 2 is -1, and XOR 0xC0 then the byte cast gives
            // 63.
            rem3 = (byte) ((b0 & 0x80) == 0 ? b0 >> 2 : b0 >> 2 ^ 0xc0);
            b0 = (byte) ((b1 & 0x80) == 0 ? b1 >> 4 : b1 >> 4 ^ 0xf0);
            b1 = (byte) ((b2 & 0x80) == 0 ? b2 >> 6 : b2 >> 6 ^ 0xfc);

            base64[pos] = ENCODE_TABLE[rem3];
            base64[pos + 1] = ENCODE_TABLE[rem2 << 4 | b0];
            base64[pos + 2] = ENCODE_TABLE[rem1 << 2 | b1];
            base64[pos + 3] = ENCODE_TABLE[b2 & 0x3f];
        }
        // One leftover byte becomes two characters followed by "==".
        if (len == 8) {
            b0 = data[cur];
            rem2 = (byte) (b0 & 0x3);                  //last 2 bits
            rem3 = (byte) ((b0 & 0x80) == 0 ? b0 >> 2 : b0 >> 2 ^ 0xc0);    //first 6 bits
            base64[pos] = ENCODE_TABLE[rem3];
            base64[pos + 1] = ENCODE_TABLE[rem2 << 4];

            base64[pos + 2] = base64[pos + 3] = PAD;
        } else if (len == 16) {
            b0 = data[cur++];
            b1 = data[cur];

            rem1 = (byte) (b1 & 0xf);
            rem2 = (byte) (b0 & 0x3);
            rem3 = (byte) ((b0 & 0x80) == 0 ? b0 >> 2 : b0 >> 2 ^ 0xc0);
            b0 = (byte) ((b1 & 0x80) == 0 ? b1 >> 4 : b1 >> 4 ^ 0xf0);

            base64[pos] = ENCODE_TABLE[rem3];
            base64[pos + 1] = ENCODE_TABLE[b0 | rem2 << 4];
            base64[pos + 2] = ENCODE_TABLE[rem1 << 2];

            base64[pos + 3] = PAD;
        }
        return new String(base64);
    }

    private static boolean isData(char c) {
        // The c < 128 test keeps the table lookup in bounds for non-ASCII characters.
        return c < 128 && DECODE_TABLE[c] != -1;
    }

    private static boolean isPad(char c) {
        return c == PAD;
    }

    /**
     * Compacts the array in place and returns the kept count; characters past that count are stale
     * and must be ignored.
     */
    private static int removeWhiteSpace(char[] data) {
        if (data == null) {
            return 0;
        }
        int newSize = 0;
        int len = data.length;
        for (int i = 0; i < len; i++) {
            if (!isWhiteSpace(data[i])) {
                data[newSize++] = data[i];
            }
        }
        return newSize;
    }

    private static boolean isWhiteSpace(char ch) {
        // Only space, tab, carriage return and line feed count as whitespace.
        return ch == 0x20 || ch == 0x09 || ch == 0x0d || ch == 0x0a;
    }
}
