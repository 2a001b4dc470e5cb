/*
 * Stand-in for the ad server (www.ads.example), which can't be had here.
 * It listens on loopback and is reached as the phone's HTTP proxy
 * (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT): the app's own addresses stay as they are.
 * Advert.aspx answers an <Ads> feed for the Duc and AppId it was asked for: a top ad whose
 * Src is a picture that this server serves too, and a bottom ad whose Src is a text.
 * Every other address gets a plain 200.
 */
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;

import javax.imageio.ImageIO;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public final class AdServer implements HttpHandler {

    public static final String PICTURE = "http://www.ads.example/MAPS/Banner.png";
    public static final String TEXT_AD = "Yoga mats: 20% off";

    /** Starts the server on the port (0: any free one) and returns the port it listens on. */
    public static int start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new AdServer());
        server.start();
        return server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        System.out.println("ad server stand-in on port " + start(Integer.parseInt(args[0])));
    }

    public void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String path = uri.getPath();
        byte[] body;
        if (path.endsWith("/Advert.aspx")) {
            String duc = parameter(uri.getQuery(), "Duc");
            String appId = parameter(uri.getQuery(), "AppId");
            body = ("<Ads>"
                    + "<Ad><Src>" + PICTURE + "</Src><Link>http://www.shop.example/top/" + duc + "/" + appId + "</Link><Id>101</Id></Ad>"
                    + "<Ad><Src>" + TEXT_AD + "</Src><Link>http://www.shop.example/bottom/" + duc + "/" + appId + "</Link><Id>0</Id></Ad>"
                    + "</Ads>").getBytes("UTF-8");
        } else if (path.endsWith("/Banner.png")) {
            BufferedImage picture = new BufferedImage(240, 30, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 240; x++) {
                for (int y = 0; y < 30; y++) {
                    picture.setRGB(x, y, 0x3366CC);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(picture, "png", png);
            body = png.toByteArray();
        } else {
            body = "OK".getBytes("UTF-8");
        }
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static String parameter(String query, String name) {
        String[] pairs = query == null ? new String[0] : query.split("&");
        for (int i = 0; i < pairs.length; i++) {
            if (pairs[i].startsWith(name + "=")) {
                return pairs[i].substring(name.length() + 1);
            }
        }
        return "";
    }
}
