/* Replacement server (see ReplacementServer): the web shell's start and ad, full-screen pages, their web pages and images. */
package replacement;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import org.json.JSONObject;

final class WebShellEndpoints {
    private WebShellEndpoints() {
    }

    static void register(ReplacementServer server) {
        server.on("/webshell/WebShell", query -> ReplacementServer.ok(new JSONObject(server.data.getJSONObject("webShell").toString())));
        // A full-screen page by id: its URL, whether a touch expands the tools, and its icon.
        server.on("/webshell/HtmlMode", query -> {
            JSONObject page = server.data.getJSONObject("htmlModes").optJSONObject(query.getOrDefault("page", ""));
            return page == null ? null : ReplacementServer.ok(new JSONObject(page.toString()));
        });
        // A web page (HTML) by id.
        server.on("/webshell/Page", query -> server.data.getJSONObject("webPages").optString(query.getOrDefault("id", ""), null));
        // An image by id, drawn as a PNG of its size and colour.
        server.on("/webshell/Image", query -> {
            JSONObject image = server.data.getJSONObject("webImages").optJSONObject(query.getOrDefault("id", ""));
            if (image == null) return null;
            BufferedImage png = new BufferedImage(image.getInt("width"), image.getInt("height"), BufferedImage.TYPE_INT_ARGB);
            java.awt.Graphics2D g = png.createGraphics();
            g.setColor(new Color((int) image.getLong("color"), true));
            g.fillRect(0, 0, png.getWidth(), png.getHeight());
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(png, "png", out);
            return out.toByteArray();
        });
    }
}
