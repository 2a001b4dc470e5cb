/*
 * Parses an ad feed held as an XML string, records the text of certain elements in two parallel
 * vectors, and then publishes a top ad and a bottom ad into static fields of AdManager. parseFeed
 * clears the vectors and the element flags, then runs a SAX parse. During it, AdFeedHandler raises
 * a flag on a matching start tag and passes the next text to addEntry. addEntry stores that text
 * in links and its redirect-resolved form in ads. setTopAd and setBottomAd then read fixed
 * positions of both vectors, downloading an image when an entry starts with "http:". Failures are
 * reported through AdManager.adLoader.showAlert or printed to the console.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.io.Connection;
import javax.microedition.io.Connector;
import javax.microedition.io.ContentConnection;
import javax.microedition.io.HttpConnection;
import javax.microedition.io.InputConnection;
import javax.microedition.lcdui.Image;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;

public final class AdFeed {

    /**
     * The XML text is re-parsed in full on every parseFeed call, so repeated calls produce the
     * same entries.
     */
    private String feedXml;
    /**
     * Holds the resolved form of each captured text, aligned by index with links. Positions 0 to 2
     * describe the top ad and positions 3 to 5 the bottom ad.
     */
    private Vector ads;
    /**
     * Holds each captured text before redirect resolution. The ad URLs (index 1 for the top ad,
     * index 4 for the bottom ad) are read from here, so they are stored as the feed gave them.
     */
    private Vector links;
    /**
     * These four flags are package-visible so that AdFeedHandler can set and clear them on the
     * same instance while parsing.
     */
    boolean inSrc = false; // true if in Src element
    boolean inLink = false;  // true if in Link element
    boolean inError = false;
    boolean inId = false;
    /**
     * Static, so it is shared by every AdFeed. It stays "0" until a feed with at least three
     * entries is parsed; after that it holds ads[2].
     */
    public static String topAdText = "0";// it contains either the add Text or the number of add response
    /**
     * Stays "0" until a feed with at least six entries is parsed; after that it holds ads[5].
     */
    public static String bottomAdText = "0";// it contains either the add Text or the number of add response

    public AdFeed(String feedXml, AdLoader adloader, AdManager adManager) {

        this.ads = new Vector();
        this.links = new Vector();
        // A null feedXml makes new String throw NullPointerException, so construction fails.
        this.feedXml = new String(feedXml);

    }

    private static String resolveRedirect(String url) {

        try {

            if (url.startsWith("http")) {
                // follow a temporary redirect to the actual ad url
                String newUrl = null;
                HttpConnection c = (HttpConnection) Connector.open(url);
                try {
                    int response = c.getResponseCode();
                    // Only status 302 is followed. Other redirect codes, such as 301, leave the
                    // url as given.
                    if (response == HttpConnection.HTTP_MOVED_TEMP) {
                        System.out.println("OldUrl = " + url);
                        newUrl = c.getHeaderField("location");
                    } else {
                        newUrl = url;
                    }
                } finally {
                    // Closing in finally releases the connection even when getResponseCode throws.
                    // That exception then reaches the outer catch, which returns the original url.
                    c.close();
                }
                return newUrl;
            } else {
                return url;
            }
        } catch (Exception e1) {
            System.out.println("Exception in ActualUrlOfAdd = " + e1);
        }
        return url;

    }

    /**
     * Synchronized so that two calls on one instance cannot interleave clearing and refilling the
     * shared vectors.
     */
    public synchronized void parseFeed() {
        try {

            SAXParserFactory factory = SAXParserFactory.newInstance();
            SAXParser saxParser = factory.newSAXParser();

            // Clearing first means entries never accumulate across calls. Each parse starts again
            // at index 0, which the fixed positions in setTopAd and setBottomAd depend on.
            ads.removeAllElements();// Remove all the elements of the Vector.
            links.removeAllElements();// Remove all the elements of the Vector.

            // Resetting the flags keeps a flag left set by an earlier parse that threw from
            // capturing the first text of this one.
            inSrc = false; // true if in Src element
            inLink = false;  // true if in Link element
            inError = false;
            inId = false;

            AdFeedHandler handler = new AdFeedHandler(this);
            // getBytes uses the platform default encoding, and the parser decodes the document
            // from those bytes.
            byte[] xmlBytes = feedXml.getBytes();
            // An InputStream object is a logical representation of the source document
            ByteArrayInputStream input = new ByteArrayInputStream(xmlBytes);

            // The parse is synchronous: addEntry, including any network redirect lookup, has run
            // for every captured text before the ads are set.
            saxParser.parse(new InputSource(input), handler);
            // Create Ad

            setTopAd();
            // Both ad setters run only if the parse finished without an exception. Otherwise
            // AdManager keeps its previous ad values while the vectors hold whatever entries were
            // added before the failure.
            setBottomAd();

        } catch (Exception e) {
            System.out.println("Exception in characters Stautus parser " + e);
            System.out.println(e.getMessage());
            e.printStackTrace();

            // parseFeed still returns normally, so this alert is the only sign of a failed parse.
            AdManager.adLoader.showAlert("Exception in parsing ", e.toString());
        }
        return;
    } // parseFeed

    private void setTopAd() {
        try {

            if (ads.size() < 3) {
                return;
            }

            String src = ads.elementAt(0).toString();// Top Add Src
            topAdText = ads.elementAt(2).toString();  // Top Ad Text
            // Only the "http:" prefix selects the image path. An "https:" entry falls to the text
            // branch and becomes topText.
            if (src.startsWith("http:")) {
                Image i = loadImage(src);
                if (i != null) {
                    AdManager.topImage = i;
                } else {
                    AdManager.topImage = null;
                    // When the download fails, the image is dropped and the fixed placeholder text
                    // "VIEW ADS" is shown instead.
                    AdManager.topText = "VIEW ADS";
                }
            } else {
                // The exact text "No Image" leaves topImage and topText as they were, but topUrl
                // is still replaced below.
                if (!src.equals("No Image")) {
                    AdManager.topImage = null;
                    AdManager.topText = src;
                }
            }
            // addEntry appends to links before ads, so links is never shorter than ads, and index
            // 1 exists once ads has three entries.
            AdManager.topUrl = links.elementAt(1).toString();  // Top Ad Link


        } catch (Exception e) {
            // An exception here, for example a null entry reaching toString, stops the method.
            // Fields already assigned keep their new values.
            AdManager.adLoader.showAlert("Exception in setTopAdd ", e.toString());
        }
    }

    /**
     * Mirrors setTopAd at offset 3 and needs six entries. With exactly five entries, the top ad is
     * updated and the bottom ad is left unchanged.
     */
    private void setBottomAd() {
        try {

            if (ads.size() < 6) {
                return;
            }

            String src = ads.elementAt(3).toString();// Bottom Add Src
            bottomAdText = ads.elementAt(5).toString();  // Bottom Ad Text
            if (src.startsWith("http:")) {
                Image i = loadImage(src);
                if (i != null) {
                    AdManager.bottomImage = i;
                } else {
                    AdManager.bottomImage = null;
                    AdManager.bottomText = "VIEW ADS";
                }
            } else {
                if (!src.equals("No Image")) {
                    AdManager.bottomImage = null;
                    AdManager.bottomText = src;
                }
            }
            AdManager.bottomUrl = links.elementAt(4).toString();  // Bottom Ad Link


        } catch (Exception e) {
            AdManager.adLoader.showAlert("Exception in setBottomAdd ", e.toString());
        }
    }

    /**
     * Method to load image
     * @param url of the image
     */
    private static Image loadImage(String url) {
        // Returns null on any failure, whether opening, reading or decoding.
        try {
            // The cast throws ClassCastException for a connection that is not a ContentConnection.
            // The general catch below turns that into null.
            ContentConnection con = (ContentConnection) Connector.
                    open(url);
            DataInputStream in = null;
            ByteArrayOutputStream b = null;
            Image img = null;
            try {
                in = con.openDataInputStream();
                // getLength returns -1 when the length is unknown. The long result is cast to int.
                int cl = (int) con.getLength();
                byte[] temp = null;

                // When the length is unknown, the stream is copied byte by byte until read returns
                // -1.
                if (cl == -1) {
                    b = new ByteArrayOutputStream();
                    int ch;
                    while ((ch = in.read()) != -1) {
                        b.write(ch);
                    }
                    temp = b.toByteArray();
                    b.close();
                } else {
                    temp = new byte[cl];
                    // readFully throws EOFException if fewer than cl bytes arrive. That ends in
                    // the catch and a null result.
                    in.readFully(temp);
                }
                // createImage throws IllegalArgumentException when the bytes are not a decodable
                // image, which also yields null.
                img = Image.createImage(temp, 0, temp.length);
            } finally {
                if (in != null) {
                    in.close();
                }
                if (con != null) {
                    con.close();
                }
                // b may already be closed. Closing a ByteArrayOutputStream has no effect, so
                // closing it a second time is harmless.
                if (b != null) {
                    b.close();
                }
            }
            if (img == null) {
                return null;
            }
            return img;

        } catch (IOException e) {

            e.printStackTrace();
        } catch (Exception e) {

            e.printStackTrace();
        }
        return null;
    }

    static void addEntry(AdFeed adFeed, String msg) {
        try {


            msg = msg.replace('*', '?');

            // Appending to links before resolving keeps links at least as long as ads.
            adFeed.links.addElement(msg);// Ad links
            String temp = resolveRedirect(msg);//Actual Add links
            adFeed.ads.addElement(temp);// ad image or text

        } catch (Exception e2) {
            // On an exception, nothing further is added, and the two vectors may then differ in
            // length.
            System.out.println("Exception in  addInVector ------------------    = " + e2);
        }
    }//addInVector

}
