import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.midlet.MIDlet;

import org.microemu.DisplayAccess;
import org.microemu.DisplayComponent;
import org.microemu.EmulatorContext;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.ui.noui.NoUiDisplayComponent;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.FontManager;
import org.microemu.device.InputMethod;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEFontManager;
import org.microemu.device.j2se.J2SEInputMethod;

import static org.junit.Assert.assertTrue;

/**
 * MicroEmulator's headless phone (large device), in-process, as org.microemu.app.Headless sets it up,
 * with the app on the system class loader, JSR-75 file connections over a fresh folder,
 * and the stand-ins of stubs/. One phone a JVM: surefire forks one for each test class.
 */
final class Phone {
    static File home;
    static File smsLog;
    /** The addresses the app asked the phone to open. */
    static final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private static Common emulator;

    /** Powers the phone on, with the ad server stand-in as its HTTP proxy, or with nothing behind the proxy. */
    static void powerOn(boolean adServer) throws Exception {
        int port;
        if (adServer) {
            port = AdServer.start(0);
        } else {
            ServerSocket closed = new ServerSocket(0);
            port = closed.getLocalPort();
            closed.close();
        }
        powerOn(port);
    }

    /** Powers the phone on with this loopback port as its HTTP proxy. */
    static void powerOn(int port) throws Exception {
        home = Files.createTempDirectory("phone").toFile();
        new File(home, ".microemulator/filesystem/c/photos").mkdirs();
        smsLog = new File(home, "sms.log");
        System.setProperty("user.home", home.getPath());
        System.setProperty("fileconn.dir.photos", "file:///c/photos/");
        System.setProperty("sms.log", smsLog.getPath());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        EmulatorContext context = new EmulatorContext() {
            private final DisplayComponent displayComponent = new NoUiDisplayComponent();
            private final InputMethod inputMethod = new J2SEInputMethod();
            private final DeviceDisplay deviceDisplay = new J2SEDeviceDisplay(this);
            private final FontManager fontManager = new J2SEFontManager();
            public DisplayComponent getDisplayComponent() { return displayComponent; }
            public InputMethod getDeviceInputMethod() { return inputMethod; }
            public DeviceDisplay getDeviceDisplay() { return deviceDisplay; }
            public FontManager getDeviceFontManager() { return fontManager; }
            public java.io.InputStream getResourceAsStream(String name) {
                return MIDletBridge.getCurrentMIDlet().getClass().getResourceAsStream(name);
            }
            public boolean platformRequest(String url) {
                requests.add(url);
                return false;
            }
        };
        emulator = new Common(context);
        emulator.initParams(new ArrayList<String>(Arrays.asList("--usesystemclassloader",
                "--impl", "org.microemu.cldc.file.FileSystem", "obbeZa.EngineMidlet")),
                new DeviceEntry("Large device", null, "org/microemu/device/large/device.xml", true), J2SEDevice.class);
    }

    /** Starts the MIDlet, as the user starts the installed app. */
    static void start() {
        emulator.initMIDlet(true);
    }

    /** Starts the MIDlet and passes the settings note with Skip, then Yes. */
    static void startToTheSplash() throws Exception {
        start();
        waitFor("the settings note", () -> current() != null);
        command("Skip");
        command("Yes");
    }

    static MIDlet midlet() {
        return MIDletBridge.getCurrentMIDlet();
    }

    static Displayable current() {
        return Display.getDisplay(midlet()).getCurrent();
    }

    static DisplayAccess access() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    static void key(int... codes) throws InterruptedException {
        for (int code : codes) {
            DisplayAccess display = access();
            display.keyPressed(code);
            display.keyReleased(code);
            settle();
        }
    }

    /** Waits until the phone has handled the events sent to it, or the app has closed. */
    static void settle() throws InterruptedException {
        MIDlet app = midlet();
        for (int round = 0; round < 2 && !closed(app); round++) {
            CountDownLatch done = new CountDownLatch(1);
            try {
                Display.getDisplay(app).callSerially(done::countDown);
            } catch (RuntimeException e) {
                if (closed(app)) {
                    return;
                }
                throw e;
            }
            waitFor("the phone", () -> done.getCount() == 0 || closed(app));
        }
    }

    static boolean closed(MIDlet app) {
        return MIDletBridge.getMIDletContext(app) == null;
    }

    /** Fires the command of the current screen that carries this label. */
    static void command(String label) throws Exception {
        Displayable screen = current();
        Method commands = Displayable.class.getDeclaredMethod("getCommands");
        commands.setAccessible(true);
        for (Object c : (Vector<?>) commands.invoke(screen)) {
            if (((Command) c).getLabel().equals(label)) {
                access().commandAction((Command) c, screen);
                settle();
                return;
            }
        }
        throw new AssertionError("no command " + label + " on " + screen);
    }

    /** Moves the cursor of the current list to an entry and presses select. */
    static void choose(int index) throws InterruptedException {
        ((javax.microedition.lcdui.List) current()).setSelectedIndex(index, true);
        key(-5);
    }

    /** Fires an item's default command, as a user does on a link. */
    static void open(Item item) throws Exception {
        Field command = Item.class.getDeclaredField("defaultCommand");
        Field listener = Item.class.getDeclaredField("commandListener");
        command.setAccessible(true);
        listener.setAccessible(true);
        ((ItemCommandListener) listener.get(item)).commandAction((Command) command.get(item), item);
    }

    /** The value of a field of the app's, static or not, as it stands: what the screen shows. */
    static Object read(Object owner, String name) throws Exception {
        Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner instanceof Class ? null : owner);
    }

    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("waited for " + what, System.currentTimeMillis() < end);
            Thread.sleep(50);
        }
    }
}
