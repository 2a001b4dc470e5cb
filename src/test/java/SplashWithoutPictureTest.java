/*
 * Renames the splash picture on the class path before the phone starts, so the app runs without
 * it. It then checks that the splash still moves on to the yoga intro, and renames the picture
 * back after the class.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.SplashCanvas;
import unnamed.YogaCanvas;

/** A start whose splash picture is missing from the suite. */
public class SplashWithoutPictureTest {
    static File picture;
    static File hidden;

    @BeforeClass
    public static void powerOn() throws Exception {
        // toURI into a File works only while the resource sits in a folder on disk, not inside a
        // jar.
        picture = new File(SplashCanvas.class.getResource("/engine/splash_top.png").toURI());
        hidden = new File(picture.getPath() + ".hidden");
        assertTrue(picture.renameTo(hidden));
        Phone.powerOn(true);
    }

    @AfterClass
    public static void restore() {
        // Puts the picture back so later test classes, each in its own fork, find it again; the
        // result of the rename is not checked.
        hidden.renameTo(picture);
    }

    @Test
    public void theSplashGoesOnToTheYogaIntro() throws Exception {
        Phone.startToTheSplash();
        Phone.waitFor("the yoga intro", () -> Phone.current() instanceof YogaCanvas);
        assertEquals("THE WORLD OF YOGA", Phone.read(YogaCanvas.class, "title"));
    }
}
