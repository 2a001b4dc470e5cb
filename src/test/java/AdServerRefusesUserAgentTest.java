import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.AdManager;

/** The ad server behind a front that answers 400 to ad requests that carry the app's User-Agent. */
public class AdServerRefusesUserAgentTest {
    @BeforeClass
    public static void powerOn() throws Exception {
        AdServerRefusesTest.powerOnBehindTheFront(false);
    }

    @Test
    public void itShowsTheFeedItGetsWithoutTheUserAgent() throws Exception {
        Phone.startToTheSplash();
        Phone.waitFor("the feed's ads", () -> AdServer.TEXT_AD.equals(AdManager.bottomText));
        assertEquals(0xFF3366CC, YogaTest.pixel(AdManager.topImage));
    }
}
