/*
 * Checks how the app copes when ad requests are refused. A loopback HTTP server, set as the
 * phone's proxy, answers 400 to requests whose path ends in /Advert.aspx, either every one of them
 * or only those whose User-Agent contains "Profile/". All other requests go to AdServer. The
 * User-Agent test class reuses the same helper, and adRequests counts each ad request seen.
 */
import static org.junit.Assert.assertEquals;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

/** The ad server behind a front that answers 400 to every ad request. */
public class AdServerRefusesTest {
    /**
     * Static and atomic because the server's handler thread increments it while the test thread
     * reads it.
     */
    static final AtomicInteger adRequests = new AtomicInteger();

    @BeforeClass
    public static void powerOn() throws Exception {
        powerOnBehindTheFront(true);
    }

    /** Powers the phone on behind a front that answers 400 to every ad request, or to those with the app's User-Agent. */
    static void powerOnBehindTheFront(boolean refuseAll) throws Exception {
        // Port 0 lets the system pick a free loopback port, which is then handed to the phone as
        // its proxy.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        AdServer ads = new AdServer();
        server.createContext("/", exchange -> {
            boolean advert = exchange.getRequestURI().getPath().endsWith("/Advert.aspx");
            if (advert) {
                adRequests.incrementAndGet();
            }
            if (advert && (refuseAll || exchange.getRequestHeaders().getFirst("User-Agent").contains("Profile/"))) {
                byte[] body = "<h1>Bad Request (Invalid Header Name)</h1>".getBytes("UTF-8");
                exchange.sendResponseHeaders(400, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            } else {
                ads.handle(exchange);
            }
        });
        server.start();
        Phone.powerOn(server.getAddress().getPort());
    }

    @Test
    public void refusedEveryTimeItAsksOnceMoreThenShowsTheNote() throws Exception {
        Phone.startToTheSplash();
        Phone.waitFor("the connection note", () -> "Note".equals(Phone.current().getTitle()));
        // Two requests: the first try plus one retry after the refusal, before the note appears.
        assertEquals(2, adRequests.get());
    }
}
