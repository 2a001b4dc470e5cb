/*
 * Drives a single start of the app through its screens, one test after another in name order. Each
 * test ends back at the main menu with the cursor where the next test expects it, usually item 0.
 * Helpers read the canvas's private fields by reflection, gather a form's StringItem texts, move
 * to a main menu item, and send an SMS through the Tell a Friend form. The screen constants are
 * the values of YogaCanvas's screen field that these tests observe.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import unnamed.AdFeed;
import unnamed.AdManager;
import unnamed.SplashCanvas;
import unnamed.Timings;
import unnamed.YogaCanvas;
import unnamed.YogaText;

/** One start, through the note's Skip and Yes, then the yoga app's jobs in order, each back at the main menu. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class YogaTest {
    /**
     * Values of YogaCanvas.screen as the tests observe them, not names taken from the app.
     */
    static final int MAIN_MENU = 1, INTRO_MENU = 2, CATEGORIES = 3, TEXT = 8, HISTORY = 9, STEPS = 11, POSES = 12;

    @BeforeClass
    public static void powerOn() throws Exception {
        Phone.powerOn(true);
    }

    static int screen() throws Exception {
        // Read through Number, because reflection boxes the field in whatever primitive type it
        // has.
        return ((Number) Phone.read(YogaCanvas.class, "screen")).intValue();
    }

    static int index(String name) throws Exception {
        // Reads from the current screen, so that screen must be the canvas and the field must be
        // an int.
        return (Integer) Phone.read(Phone.current(), name);
    }

    /**
     * Items other than StringItem are skipped and the texts are joined with no separator, so an
     * ImageItem adds nothing.
     */
    static String text(Form form) {
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < form.size(); i++) {
            if (form.get(i) instanceof StringItem) {
                all.append(((StringItem) form.get(i)).getText());
            }
        }
        return all.toString();
    }

    /** From the main menu's first item: down to item i and select. */
    static void openMainItem(int i) throws Exception {
        // Assumes the cursor starts on item 0; one down per step, then select.
        for (int k = 0; k < i; k++) {
            Phone.key(-2);
        }
        Phone.key(-5);
    }

    @Test
    public void a_startShowsNoteThenSplashThenIntroText() throws Exception {
        Phone.start();
        Phone.waitFor("the settings note", () -> Phone.current() != null);
        Form note = (Form) Phone.current();
        assertEquals("Application Settings", note.getTitle());
        Phone.command("Skip");
        assertEquals("Do you want to see\nThis Note again ?", text((Form) Phone.current()));
        Phone.command("Yes");
        assertTrue(Phone.current() instanceof SplashCanvas);
        Phone.waitFor("the yoga intro", () -> Phone.current() instanceof YogaCanvas);
        assertEquals("THE WORLD OF YOGA", Phone.read(YogaCanvas.class, "title"));
        assertEquals(YogaText.introBlurb, Phone.read(YogaCanvas.class, "contentText"));
        // -7 leaves the intro for the main menu.
        Phone.key(-7);
        assertEquals(MAIN_MENU, screen());
    }

    @Test
    public void b_mainMenuMovesAndHighlightsAdsPastItsEnds() throws Exception {
        // Two downs from 0 give 2, and three ups give -1, which means the top ad is highlighted;
        // one down from there clears it.
        Phone.key(-2, -2);
        assertEquals(2, index("mainMenuIndex"));
        Phone.key(-1, -1, -1);
        assertEquals(-1, index("mainMenuIndex"));
        assertTrue(AdManager.topHighlighted);
        Phone.key(-2);
        assertFalse(AdManager.topHighlighted);
        // From 0, five downs end at mainMenu.length, one past the last item, where the bottom ad
        // is highlighted; five ups then land on item 0 for the next test.
        Phone.key(-2, -2, -2, -2, -2);
        assertEquals(YogaText.mainMenu.length, index("mainMenuIndex"));
        assertTrue(AdManager.bottomHighlighted);
        Phone.key(-1, -1, -1, -1, -1);
        assertEquals(0, index("mainMenuIndex"));
        assertFalse(AdManager.bottomHighlighted);
    }

    @Test
    public void c_introductionShowsItsTextsAndHistoryAndGoesBack() throws Exception {
        // The first select opens the introduction menu, and the second opens its first entry as a
        // text screen.
        Phone.key(-5);
        assertEquals(INTRO_MENU, screen());
        Phone.key(-5);
        assertEquals(TEXT, screen());
        assertEquals("What is Yoga", Phone.read(YogaCanvas.class, "title"));
        assertEquals(YogaText.yogaOverview, Phone.read(YogaCanvas.class, "contentText"));
        // Two downs scroll the offset to -2; three ups bring it back only to 0, so the offset
        // never goes above 0.
        Phone.key(-2, -2);
        assertEquals(-2, Phone.read(YogaCanvas.class, "scrollOffset"));
        Phone.key(-1, -1, -1);
        assertEquals(0, Phone.read(YogaCanvas.class, "scrollOffset"));
        // Back to the introduction menu, down one entry, and select opens History.
        Phone.key(-7, -2, -5);
        assertEquals(HISTORY, screen());
        // Each history entry opens with its own title and text, Back returns to the history list,
        // and one down moves to the next entry.
        for (int i = 0; i < YogaText.historyMenu.length; i++) {
            Phone.key(-5);
            assertEquals(TEXT, screen());
            assertEquals(YogaText.historyMenu[i], Phone.read(YogaCanvas.class, "title"));
            assertEquals(YogaText.historyTexts[i], Phone.read(YogaCanvas.class, "contentText"));
            Phone.key(-7);
            assertEquals(HISTORY, screen());
            Phone.key(-2);
        }
        Phone.key(-7);
        assertEquals(INTRO_MENU, screen());
        // One more down in the introduction menu, from History, opens Yoga Type; two Backs lead to
        // the main menu.
        Phone.key(-2, -5);
        assertEquals("Yoga Type", Phone.read(YogaCanvas.class, "title"));
        assertEquals(YogaText.yogaTypesText, Phone.read(YogaCanvas.class, "contentText"));
        Phone.key(-7, -7);
        assertEquals(MAIN_MENU, screen());
    }

    @Test
    public void d_learnYogaWalksEveryPoseThroughItsSteps() throws Exception {
        String[][] poses = {YogaText.commonYogaList, YogaText.adultYogaList, YogaText.kidsYogaList,
                YogaText.seniorsYogaList, YogaText.womenYogaList};
        openMainItem(1);
        assertEquals(CATEGORIES, screen());
        // Up to the top ad and select: the screen stays on the categories, and exactly one more
        // address goes to the phone.
        int asked = Phone.requests.size();
        Phone.key(-1, -5);
        assertEquals(CATEGORIES, screen());
        assertEquals(asked + 1, Phone.requests.size());
        // Down off the top ad onto the first category.
        Phone.key(-2);
        for (int category = 0; category < poses.length; category++) {
            Phone.key(-5);
            assertEquals(POSES, screen());
            assertEquals(poses[category], Phone.read(YogaCanvas.class, "yogaList"));
            for (int pose = 0; pose < poses[category].length; pose++) {
                Phone.key(-5);
                assertEquals(STEPS, screen());
                // stepCounts[category][pose] is the number of step images the steps screen must
                // hold.
                int steps = Timings.stepCounts[category][pose];
                assertEquals(steps, ((Object[]) Phone.read(YogaCanvas.class, "stepImages")).length);
                // Pressing -4 as many times as there are steps stops on the last step, steps - 1;
                // one -3 goes back one but not below 0, so a one-step pose stays at max(-1, 0) =
                // 0.
                for (int step = 0; step < steps; step++) {
                    Phone.key(-4);
                }
                assertEquals(steps - 1, index("stepIndex"));
                Phone.key(-3);
                assertEquals(Math.max(steps - 2, 0), index("stepIndex"));
                Phone.key(-7);
                assertEquals(POSES, screen());
                // Going back to the pose list resets the step index to 0.
                assertEquals(0, index("stepIndex"));
                Phone.key(-2);
            }
            Phone.key(-7);
            assertEquals(CATEGORIES, screen());
            Phone.key(-2);
        }
        // Spot checks that the eighth adult pose has twelve steps.
        assertEquals("Sun Salutation", YogaText.adultYogaList[7]);
        assertEquals(12, Timings.stepCounts[1][7]);
        Phone.key(-7);
        assertEquals(MAIN_MENU, screen());
        // Back from the categories leaves the cursor on item 1, and one up returns it to item 0.
        Phone.key(-1);
    }

    @Test
    public void e_helpShowsItsTextAndGoesBack() throws Exception {
        openMainItem(3);
        assertEquals(TEXT, screen());
        assertEquals("Help", Phone.read(YogaCanvas.class, "title"));
        assertEquals(YogaText.appHelpText, Phone.read(YogaCanvas.class, "contentText"));
        Phone.key(-2);
        // A single down on the help text scrolls to -1.
        assertEquals(-1, Phone.read(YogaCanvas.class, "scrollOffset"));
        Phone.key(-7);
        assertEquals(MAIN_MENU, screen());
        // Three ups take the cursor from Help, item 3, back to item 0.
        Phone.key(-1, -1, -1);
    }

    @Test
    public void f_aboutShowsItsThreeFormsWithLinksAndGoesBack() throws Exception {
        // Kept to check that leaving About returns to this same canvas instance.
        YogaCanvas canvas = (YogaCanvas) Phone.current();
        openMainItem(4);
        List about = (List) Phone.current();
        assertEquals("About", about.getTitle());
        assertEquals(3, about.size());
        // The first entry is opened through its Select command; the others through choose, which
        // presses the select key.
        about.setSelectedIndex(0, true);
        Phone.command("Select");
        Form product = (Form) Phone.current();
        assertEquals("About Product", product.getTitle());
        assertTrue(text(product).contains("Smart Yoga Pro"));
        // Opening the two link items fires their default commands, and the app hands their
        // addresses to the phone, which records them in Phone.requests; the second is texts[60]
        // with the DUC filled in from appInfo[0].
        Phone.open(product.get(1));
        Phone.open(product.get(2));
        assertTrue(Phone.requests.contains("http://www.appvendor.example"));
        assertTrue(Phone.requests.contains("http://www.vendor.example/scms/wap/index.aspx?DUC=S203"));
        Phone.command("Back");
        Phone.choose(1);
        Form company = (Form) Phone.current();
        assertEquals("About Company", company.getTitle());
        assertTrue(company.get(0) instanceof ImageItem);
        Phone.command("Back");
        Phone.choose(2);
        assertTrue(text((Form) Phone.current()).startsWith("\nPIN :"));
        Phone.command("Back");
        // The first Back returns to the About list and the second to the canvas; the wait lasts
        // until it is on the main menu again.
        Phone.command("Back");
        assertEquals(canvas, Phone.current());
        Phone.waitFor("the main menu", () -> screenIs(MAIN_MENU));
        // Four ups take the cursor from About, item 4, back to item 0.
        Phone.key(-1, -1, -1, -1);
    }

    static boolean screenIs(int expected) {
        try {
            return screen() == expected;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void g_appPowerShowsTheShellMenuWhoseAppItemReturns() throws Exception {
        openMainItem(2);
        List shell = (List) Phone.current();
        // "(0)" is the remaining-days text that TrialTracker puts into the shell menu's title.
        assertEquals("App Power ! (0)", shell.getTitle());
        assertEquals("Tell a Friend", shell.getString(1));
        // About in the shell menu returns to the shell menu on Back, because it is opened with
        // mainMenu as its next screen.
        Phone.choose(2);
        assertEquals("About", Phone.current().getTitle());
        Phone.command("Back");
        assertEquals(shell, Phone.current());
        // The app item relaunches the app, which shows the main menu again.
        Phone.choose(0);
        assertTrue(Phone.current() instanceof YogaCanvas);
        assertEquals(MAIN_MENU, screen());
    }

    /** From the main menu to the Tell a Friend form. */
    static Form tellAFriend() throws Exception {
        openMainItem(2);
        Phone.choose(1);
        return (Form) Phone.current();
    }

    /**
     * Types the number, sends, dismisses the alert that answers, checks the form is current again,
     * and returns the alert's text.
     */
    static String send(Form sms, String number) throws Exception {
        ((TextField) sms.get(0)).setString(number);
        Phone.command("Send");
        Phone.waitFor("an answer", () -> Phone.current() instanceof Alert);
        Alert answer = (Alert) Phone.current();
        Phone.access().commandAction(Alert.DISMISS_COMMAND, answer);
        Phone.settle();
        assertEquals(sms, Phone.current());
        return answer.getString();
    }

    @Test
    public void h_tellAFriendSendsTheDownloadAddress() throws Exception {
        Form sms = tellAFriend();
        assertEquals("SMS", sms.getTitle());
        assertEquals("Message sent successfully...", send(sms, "5551234"));
        // The SMS log holds the message with the download address, whose DUC is filled in from
        // appInfo[0].
        String recorded = new String(Files.readAllBytes(Phone.smsLog.toPath()));
        assertEquals("SMS to sms://5551234: Hey,Checkout this Cool Mobile Software for Free! Download from : "
                + "http://www.vendor.example/scms/wap/index.aspx?DUC=S203 Enjoy!\n", recorded);
        Phone.command("Back");
        assertEquals("App Power ! (0)", Phone.current().getTitle());
        Phone.choose(0);
        Phone.key(-1, -1);
    }

    @Test
    public void i_tellAFriendChecksTheNumber() throws Exception {
        Form sms = tellAFriend();
        // An empty number and a negative number are both rejected.
        assertEquals("Invalid Number", send(sms, ""));
        assertEquals("Invalid Number", send(sms, "-5551234"));
        // This number gives an info alert whose DUC, version and build match appInfo[0],
        // appInfo[2] and appInfo[3].
        assertEquals("DUC: S203 \nVersion : 1.0 \nBuild : 1 \nOffset : 0 ", send(sms, "000111000"));
        String log = System.getProperty("sms.log");
        // Pointing sms.log at a folder makes the recorded send fail, so the failure alert shows;
        // the old value is restored right after.
        System.setProperty("sms.log", Phone.home.getPath());
        assertEquals("Message sending failed..", send(sms, "5551234"));
        System.setProperty("sms.log", log);
        Phone.command("Back");
        Phone.choose(0);
        Phone.key(-1, -1);
    }

    @Test
    public void j_adsFromTheFeedShowAndOpenTheirAddress() throws Exception {
        // The top image and texts come from the AdServer feed loaded at start; 0xFF3366CC is the
        // ARGB colour the test expects at the picture's corner.
        assertEquals(0xFF3366CC, pixel(AdManager.topImage));
        assertEquals("Yoga mats: 20% off", AdManager.bottomText);
        assertEquals("101", AdFeed.topAdText);
        // Up from item 0 highlights the top ad, and select sends its redirect address, carrying
        // the top ad's Id, to the phone.
        Phone.key(-1, -5);
        assertTrue(Phone.requests.contains("http://www.ads.example/MAPS/Redirect2URL.aspx?Id=101"
                + "&Target=http://www.shop.example/top/S203/AD_APP_ID"));
        // Six downs from -1 reach index 5, the bottom ad, which has no Id and is sent with Id=0
        // and the DUC; five ups then return to item 0.
        Phone.key(-2, -2, -2, -2, -2, -2, -5);
        assertTrue(Phone.requests.contains("http://www.ads.example/MAPS/Redirect2URL.aspx?Id=0"
                + "&Duc=S203&AppId=AD_APP_ID&Target=http://www.shop.example/bottom/S203/AD_APP_ID"));
        Phone.key(-1, -1, -1, -1, -1);
    }

    static int pixel(javax.microedition.lcdui.Image image) {
        int[] rgb = new int[1];
        // Copies the single pixel at (0, 0) as ARGB into rgb[0].
        image.getRGB(rgb, 0, 1, 0, 0, 1, 1);
        return rgb[0];
    }

    @Test
    public void z_rightSoftKeyExits() throws Exception {
        MIDlet app = Phone.midlet();
        // The right soft key on the main menu ends the MIDlet.
        Phone.key(-7);
        assertTrue(Phone.closed(app));
    }
}
