package backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the Static Maps API (an outside server that can't be had), which the app asks for
 * the picture of a farm's location: {@code GET /maps/api/staticmap?center=lat, lng&zoom=z&size=WxH&key=k}.
 * Answers a plain PNG of that size (230x230 when unreadable) with a grid, no map data.
 */
public class MapsArea {

    public static void install(Backend backend) {
        backend.register("/maps/api/staticmap", exchange -> {
            Map<String, List<String>> query = Http.params(exchange);
            int width = 230, height = 230;
            try {
                String[] size = Http.first(query, "size").split("x");
                width = Integer.parseInt(size[0]);
                height = Integer.parseInt(size[1]);
            } catch (RuntimeException ignored) {
            }
            BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(new Color(0xE8E4D8));
            g.fillRect(0, 0, width, height);
            g.setColor(new Color(0xC8C0A8));
            for (int i = 0; i < Math.max(width, height); i += 20) {
                g.drawLine(i, 0, i, height);
                g.drawLine(0, i, width, i);
            }
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            Http.send(exchange, 200, "image/png", out.toByteArray());
        });
    }
}
