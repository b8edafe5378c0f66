/* Replacement server (see ReplacementServer): pictures and media, as plain placeholders. */
package replacement;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.imageio.ImageIO;

final class MediaEndpoints {
    private MediaEndpoints() {
    }

    static void register(ReplacementServer server) throws Exception {
        // A picture the seed holds ("pictures": path -> colour) comes as a PNG of that colour at the
        // asked size (w, h; 100 when missing); any other path is not found.
        server.on("/utility/Image", query -> {
            String colour = server.data.getJSONObject("pictures").optString(query.getOrDefault("path", ""), null);
            if (colour == null) return null;
            BufferedImage image = new BufferedImage(size(query.get("w")), size(query.get("h")), BufferedImage.TYPE_INT_RGB);
            int rgb = Color.decode(colour).getRGB();
            for (int x = 0; x < image.getWidth(); x++) {
                for (int y = 0; y < image.getHeight(); y++) image.setRGB(x, y, rgb);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        });
        // Each media file of the seed ("media": name -> seconds) is that long a silent WAV.
        for (java.util.Iterator<String> names = server.data.getJSONObject("media").keys(); names.hasNext(); ) {
            String name = names.next();
            server.on("/media/" + name, query -> silence(server.data.getJSONObject("media").getInt(name)));
        }
    }

    private static byte[] silence(int seconds) {
        int rate = 8000;
        ByteBuffer wav = ByteBuffer.allocate(44 + rate * seconds).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + rate * seconds).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes()).putInt(rate * seconds);
        while (wav.hasRemaining()) wav.put((byte) 128);
        return wav.array();
    }

    private static int size(String value) {
        int size = value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
        return size <= 0 ? 100 : Math.min(size, 1024);
    }
}
