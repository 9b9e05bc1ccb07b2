/*
 * Part of the stand-in Blu-ray player: the launcher. It plays a disc folder the way a player starts
 * a disc: it sets bluray.vfs.root to the folder, fills the language PSRs from its options, registers
 * its playlist player with JMF, creates the Xlet and its XletContext and starts it. When a title is
 * selected or the window is closed, it ends the Xlet with destroyXlet(true) and exits.
 *
 * Usage: standin.Launcher <xlet-class> <disc-folder> [--audio-lang CODE] [--subtitle-lang CODE]
 * where CODE is a three-letter language code such as fra (PSR 16 and PSR 17).
 */
package standin;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Arrays;
import java.util.Vector;

import javax.media.PackageManager;
import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;

public class Launcher {

    public static final int[] gprs = new int[4096];
    public static final int[] psrs = new int[128];

    private static Frame window;
    private static Xlet xlet;
    private static boolean ending;
    private static boolean ended;
    private static volatile long painted;

    public static void main(String[] args) throws Exception {
        int status = run(args);
        System.exit(status);
    }

    /** Plays the disc until the Xlet has been ended; returns the exit status. */
    public static int run(String[] args) throws Exception {
        if (args.length < 2) {
            System.err.println("usage: standin.Launcher <xlet-class> <disc-folder> [--audio-lang CODE] [--subtitle-lang CODE]");
            return 2;
        }
        synchronized (Launcher.class) {
            Arrays.fill(gprs, 0);
            Arrays.fill(psrs, 0);
            ending = false;
            ended = false;
        }
        for (int i = 2; i + 1 < args.length; i += 2) {
            if (args[i].equals("--audio-lang")) {
                psrs[16] = languageCode(args[i + 1]);
            } else if (args[i].equals("--subtitle-lang")) {
                psrs[17] = languageCode(args[i + 1]);
            } else {
                System.err.println("unknown option " + args[i]);
                return 2;
            }
        }
        System.setProperty("bluray.vfs.root", args[1]);
        addPrefix(PackageManager.getProtocolPrefixList());
        addPrefix(PackageManager.getContentPrefixList());

        xlet = (Xlet) Class.forName(args[0]).newInstance();
        xlet.initXlet(new XletContext() {
        });
        xlet.startXlet();

        synchronized (Launcher.class) {
            while (!ended) {
                Launcher.class.wait();
            }
        }
        if (window != null) {
            window.dispose();
            window = null;
        }
        return 0;
    }

    /** Packs a three-letter code as ASCII: fra is 0x667261. */
    static int languageCode(String code) {
        int value = 0;
        for (int i = 0; i < 3; i++) {
            value = (value << 8) | (i < code.length() ? code.charAt(i) : ' ');
        }
        return value;
    }

    private static void addPrefix(Vector prefixes) {
        if (!prefixes.contains("standin")) {
            prefixes.addElement("standin");
        }
    }

    public static synchronized void log(String line) {
        System.out.println("[player] " + line);
    }

    /**
     * Shows the scene as a 1920x1080 window; closing the window ends the Xlet. It returns once the
     * window's first paints, which clear it, are over (none for 300 ms), as a player's screen is
     * ready before an Xlet draws: drawing done before them would be lost.
     */
    public static void show(Container scene) {
        if (window != null) {
            window.dispose();
        }
        painted = 0;
        window = new Frame("Blu-ray player") {
            public void paint(Graphics graphics) {
                super.paint(graphics);
                painted = System.currentTimeMillis();
            }
        };
        window.setBackground(Color.black);
        scene.setPreferredSize(new Dimension(1920, 1080));
        window.add(scene);
        window.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent event) {
                end();
            }
        });
        window.pack();
        window.setVisible(true);
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            if (painted != 0 && System.currentTimeMillis() - painted > 300) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Selecting a title prints it and ends the running Xlet, as a title change does. */
    public static void selectTitle(String locator) {
        log("title " + locator.substring("bd://".length()) + " selected");
        end();
    }

    /** Ends the Xlet on the player's own thread; the caller returns at once. */
    static void end() {
        synchronized (Launcher.class) {
            if (ending) {
                return;
            }
            ending = true;
        }
        new Thread("player: end title") {
            public void run() {
                try {
                    xlet.destroyXlet(true);
                } finally {
                    synchronized (Launcher.class) {
                        ended = true;
                        Launcher.class.notifyAll();
                    }
                }
            }
        }.start();
    }
}
