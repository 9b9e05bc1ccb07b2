package title;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Vector;

import org.havi.ui.HSceneFactory;

import standin.Launcher;
import unnamed.SpriteFrame;

/**
 * Test helper: runs a title in the stand-in player's launcher, as the start script does, and reads
 * the player's log, the window's pixels, and sends remote keys to the window.
 */
public class PlayerRun {

    private static final Vector lines = new Vector();
    private static PrintStream console;

    private Thread thread;
    private int status = -1;

    /** Starts the launcher with these arguments: xlet class, disc folder, options. */
    public static PlayerRun start(final String[] args) {
        captureLog();
        lines.clear();
        final PlayerRun run = new PlayerRun();
        run.thread = new Thread("test: launcher") {
            public void run() {
                try {
                    run.status = Launcher.run(args);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        run.thread.start();
        return run;
    }

    public static PlayerRun startTitle(String disc, String language) {
        return start(new String[] { "title.StartupLogicXlet", disc, "--audio-lang", language });
    }

    private static synchronized void captureLog() {
        if (console != null) {
            return;
        }
        console = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            private ByteArrayOutputStream line = new ByteArrayOutputStream();

            public synchronized void write(int b) {
                console.write(b);
                if (b == '\n') {
                    synchronized (lines) {
                        lines.addElement(line.toString().trim());
                        lines.notifyAll();
                    }
                    line.reset();
                } else {
                    line.write(b);
                }
            }
        }, true));
    }

    /** The player's log lines so far, without their "[player] " prefix. */
    public Vector log() {
        Vector log = new Vector();
        synchronized (lines) {
            for (int i = 0; i < lines.size(); i++) {
                String line = (String) lines.elementAt(i);
                if (line.startsWith("[player] ")) {
                    log.addElement(line.substring(9));
                }
            }
        }
        return log;
    }

    /** Waits for a player log line; fails after the timeout. */
    public void await(String line, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        synchronized (lines) {
            while (!log().contains(line)) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    throw new AssertionError("no \"" + line + "\" in " + log());
                }
                lines.wait(left);
            }
        }
    }

    /** Sends a remote key to the window's focused component. */
    public void press(int keyCode) throws Exception {
        Component target = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
        if (target == null) {
            target = HSceneFactory.getInstance().getDefaultHScene().getComponent(0);
        }
        Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(new KeyEvent(target, KeyEvent.KEY_PRESSED,
                System.currentTimeMillis(), 0, keyCode, KeyEvent.CHAR_UNDEFINED));
        Thread.sleep(300);
    }

    /** The colour shown at a point of the 1920x1080 scene. */
    public Color pixel(int x, int y) throws Exception {
        Point origin = HSceneFactory.getInstance().getDefaultHScene().getLocationOnScreen();
        return new Robot().getPixelColor(origin.x + x, origin.y + y);
    }

    /** Waits until the point shows the colour; fails after the timeout. */
    public void awaitPixel(int x, int y, Color color, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (!pixel(x, y).equals(color)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("(" + x + "," + y + ") shows " + pixel(x, y) + ", not " + color);
            }
            Thread.sleep(50);
        }
    }

    /** Closes the player's window, as a user does. */
    public void closeWindow() {
        Frame[] frames = Frame.getFrames();
        for (int i = 0; i < frames.length; i++) {
            if (frames[i].isDisplayable()) {
                frames[i].dispatchEvent(new WindowEvent(frames[i], WindowEvent.WINDOW_CLOSING));
            }
        }
    }

    /** Waits for the launcher to return and gives its exit status. */
    public int exitStatus(long millis) throws InterruptedException {
        thread.join(millis);
        if (thread.isAlive()) {
            throw new AssertionError("the launcher is still running; log: " + log());
        }
        return status;
    }

    /** A sprite of one flat colour. */
    public static SpriteFrame block(Color color, int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics graphics = image.getGraphics();
        graphics.setColor(color);
        graphics.fillRect(0, 0, width, height);
        return new SpriteFrame(image, color.toString(), 0, 0, width, height);
    }

    /** Button frames: nothing, then the colour when focused and when chosen. */
    public static SpriteFrame[] button(Color color) {
        SpriteFrame block = block(color, 100, 50);
        return new SpriteFrame[] { new SpriteFrame(null, "none", 0, 0, 0, 0), block, block };
    }

    /** Writes a disc folder with these settings and the sample disc's skin image. */
    public static File disc(File dir, String startup, String discSettings, String playlists) throws IOException {
        write(new File(dir, "BDMV/JAR/11111/startup.properties"), startup);
        write(new File(dir, "BDMV/JAR/88888/disc.properties"), discSettings);
        write(new File(dir, "BDMV/PLAYLIST/playlists.properties"), playlists);
        File skin = new File("disc/BDMV/JAR/11111/ParamountSUS_Composite1.png");
        byte[] image = new byte[(int) skin.length()];
        java.io.DataInputStream in = new java.io.DataInputStream(new java.io.FileInputStream(skin));
        in.readFully(image);
        in.close();
        FileOutputStream out = new FileOutputStream(new File(dir, "BDMV/JAR/11111/" + skin.getName()));
        out.write(image);
        out.close();
        return dir;
    }

    private static void write(File file, String text) throws IOException {
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write(text.getBytes("ISO-8859-1"));
        out.close();
    }
}
