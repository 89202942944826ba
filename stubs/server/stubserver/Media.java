// Stands in for Qiniu's cloud storage: what its upload answer tells of a stored file (size, and a picture's or a video's frame size).
package stubserver;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

final class Media {
    private Media() {
    }

    /** {"fsize"}, with {"imageInfo": {width, height}} for a picture or {"avinfo": {"video": {width, height}}} for an MP4 video. */
    static JsonObject info(Req.Part f) {
        JsonObject o = J.o("fsize", f.data.length);
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(f.data));
            if (image != null) {
                o.add("imageInfo", J.o("width", image.getWidth(), "height", image.getHeight()));
                return o;
            }
        } catch (IOException unreadable) {
            // not a picture
        }
        int[] frame = videoFrame(f.data);
        if (frame != null) o.add("avinfo", J.o("video", J.o("width", frame[0], "height", frame[1])));
        return o;
    }

    /** The frame size in the first track header ("tkhd" box) of an MP4 file that has one, or null. */
    static int[] videoFrame(byte[] data) {
        byte[] tag = "tkhd".getBytes(StandardCharsets.US_ASCII);
        for (int i = 4; i + 4 <= data.length; i++) {
            if (data[i] != tag[0] || data[i + 1] != tag[1] || data[i + 2] != tag[2] || data[i + 3] != tag[3]) continue;
            int version = data[i + 4];
            // after version and flags: times, track id, reserved and duration (wider in version 1), then 52 bytes
            // of reserved fields, layer, group, volume and matrix, then width and height as 16.16 fixed point
            int at = i + 8 + (version == 1 ? 32 : 20) + 52;
            if (at + 8 > data.length) return null;
            ByteBuffer b = ByteBuffer.wrap(data, at, 8);
            int width = b.getInt() >>> 16;
            int height = b.getInt() >>> 16;
            if (width > 0 && height > 0) return new int[]{width, height};
        }
        return null;
    }
}
