/*
 * Starts the phone with a closed port as its proxy, so no connection succeeds. Then, in name
 * order, it checks the connection note, feeds hand-written ad XML straight to AdFeed, and finally
 * presses Ok on the note. The tests share one phone and depend on that order, because c_ needs the
 * note from a_ to be still showing.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import unnamed.AdFeed;
import unnamed.AdManager;

/** The app with no ad server behind the phone's connection, and the feed's rules. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class NoAdServerTest {

    @BeforeClass
    public static void powerOn() throws Exception {
        Phone.powerOn(false);
    }

    /**
     * Runs the parser directly instead of fetching, waits for the phone to handle the events, and
     * fails if the parse raised an error alert.
     */
    static void parse(String feed) throws InterruptedException {
        new AdFeed(feed, AdManager.adLoader, null).parseFeed();
        Phone.settle();
        assertFalse("no error alert", Phone.current() instanceof Alert);
    }

    @Test
    public void a_withoutConnectionTheNoteComes() throws Exception {
        Phone.startToTheSplash();
        Phone.waitFor("the connection note", () -> "Note".equals(Phone.current().getTitle()));
        // The note's text is the concatenation of its StringItems.
        assertEquals("Unable to Connect, Please Check your Connection Settings", YogaTest.text((Form) Phone.current()));
    }

    @Test
    public void b_feedsFillOnlyTheAdsTheyHaveEntriesFor() throws Exception {
        // An entry without an Id fills nothing, so the top text stays null.
        parse("<Ads><Src>Stretch daily</Src><Link>http://a.example/1</Link></Ads>");
        assertNull(AdManager.topText);
        // The first entry has Id 7 and fills the top ad; the second has no Id, so the bottom ad
        // stays empty.
        parse("<Ads><Src>Stretch daily</Src><Link>http://a.example/1</Link><Id>7</Id>"
                + "<Src>Mats</Src><Link>http://a.example/2</Link></Ads>");
        assertNull(AdManager.topImage);
        assertEquals("Stretch daily", AdManager.topText);
        assertEquals("http://a.example/1", AdManager.topUrl);
        assertEquals("7", AdFeed.topAdText);
        assertNull(AdManager.bottomText);
        // With a picture address as Src, the test expects no top image and "VIEW ADS" as the top
        // text, while the second entry, now with Id 8, fills the bottom ad.
        parse("<Ads><Src>http://www.ads.example/MAPS/Banner.png</Src><Link>http://a.example/1</Link><Id>7</Id>"
                + "<Src>Mats</Src><Link>http://a.example/2</Link><Id>8</Id></Ads>");
        assertNull(AdManager.topImage);
        assertEquals("VIEW ADS", AdManager.topText);
        assertNull(AdManager.bottomImage);
        assertEquals("Mats", AdManager.bottomText);
        assertEquals("http://a.example/2", AdManager.bottomUrl);
        assertEquals("8", AdFeed.bottomAdText);
    }

    @Test
    public void c_theNoteOkClosesTheApp() throws Exception {
        MIDlet app = Phone.midlet();
        Phone.command("Ok");
        // Ok on the note ends the MIDlet, so it has no context left.
        assertTrue(Phone.closed(app));
    }
}
