/*
 * Runs two starts on one phone. a_ walks the settings note through the brand list, the series
 * list, its steps and Skip, then answers No. b_ reads the key file written on that start, records
 * the About License PIN, exits, starts again, and checks that the note stays away and that both
 * the key file and the PIN are unchanged. The static pin and installTime carry values from the
 * first start into the second, and the tests must run in name order.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;
import javax.microedition.midlet.MIDlet;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import unnamed.SplashCanvas;
import unnamed.YogaCanvas;

/** A first start through the note's brands and No, then the next start on the same phone. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class NoteNoTest {
    /**
     * Kept static so the value read on the first start can be compared after the restart.
     */
    static String pin;
    static String installTime;

    @BeforeClass
    public static void powerOn() throws Exception {
        Phone.powerOn(true);
    }

    static String keyFile() throws Exception {
        // This is the photos folder that Phone.powerOn creates and maps through
        // fileconn.dir.photos; the file is written on its own thread, hence the wait.
        File key = new File(Phone.home, ".microemulator/filesystem/c/photos/genkey12.txt");
        Phone.waitFor("the key file", key::exists);
        return new String(Files.readAllBytes(key.toPath()));
    }

    /** From the splash: the yoga main menu, About, About License; returns its text and goes back. */
    static String licence() throws Exception {
        Phone.waitFor("the yoga intro", () -> Phone.current() instanceof YogaCanvas);
        // -7 leaves the intro for the main menu, four downs reach item 4 (About, as in YogaTest),
        // and select opens it; choose(2) then opens About License.
        Phone.key(-7, -2, -2, -2, -2, -5);
        Phone.choose(2);
        String text = YogaTest.text((Form) Phone.current());
        Phone.command("Back");
        Phone.command("Back");
        // Two Backs lead from the licence form to the About list and then to the canvas; the wait
        // lasts until the canvas is on the main menu again.
        Phone.waitFor("the main menu", () -> YogaTest.screenIs(YogaTest.MAIN_MENU));
        return text;
    }

    @Test
    public void a_noteShowsTheBrandsAndNokiaSeriesAndNoGoesOn() throws Exception {
        Phone.start();
        Phone.waitFor("the settings note", () -> Phone.current() != null);
        Phone.command("Next");
        List brands = (List) Phone.current();
        // Four brands are listed, and the second is checked by its label.
        assertEquals(4, brands.size());
        assertEquals("Sony Ericsson", brands.getString(1));
        Phone.choose(0);
        List nokia = (List) Phone.current();
        assertEquals("Nokia", nokia.getTitle());
        assertEquals("Series 60", nokia.getString(1));
        Phone.command("Back");
        assertEquals(brands, Phone.current());
        // Picks the first brand again, then the second series, whose steps mention 'Suite
        // Settings'.
        Phone.choose(0);
        Phone.choose(1);
        TextBox steps = (TextBox) Phone.current();
        assertEquals("Nokia Series 60", steps.getTitle());
        assertTrue(steps.getString().contains("'Suite Settings'"));
        Phone.command("Skip");
        assertEquals("Do you want to see\nThis Note again ?", YogaTest.text((Form) Phone.current()));
        // No stores "No", which the next start reads to skip the note and launch straight away.
        Phone.command("No");
        assertTrue(Phone.current() instanceof SplashCanvas);
    }

    @Test
    public void b_keyFileKeepsTheFirstInstallAndItsPinAtTheNextStart() throws Exception {
        installTime = keyFile();
        // The file holds the install time in milliseconds, which must be within a minute of now.
        assertTrue(Math.abs(System.currentTimeMillis() - Long.parseLong(installTime)) < 60000);
        pin = licence();
        assertTrue(pin.startsWith("\nPIN :"));
        MIDlet first = Phone.midlet();
        // The right soft key on the main menu closes the app.
        Phone.key(-7);
        assertTrue(Phone.closed(first));

        Phone.start();
        Phone.waitFor("the app", () -> Phone.current() != null);
        // The note is a Form, so any other current screen shows the saved "No" took effect.
        assertFalse("the note is not shown again", Phone.current() instanceof Form);
        // the headless display paints only on request, and the splash timer of this JVM is spent (statics outlive a start)
        Phone.access().repaint();
        // The same PIN and file content show the second start kept the first install time as its
        // key.
        assertEquals(pin, licence());
        assertEquals(installTime, keyFile());
    }
}
