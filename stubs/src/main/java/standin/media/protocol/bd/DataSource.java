/*
 * Part of the stand-in Blu-ray player: JMF's source for the bd protocol. It carries the locator to
 * the player, whose content type is "bluray" (standin.media.content.bluray.Handler).
 */
package standin.media.protocol.bd;

import javax.media.Time;

public class DataSource extends javax.media.protocol.DataSource {

    public String getContentType() {
        return "bluray";
    }

    public void connect() {
    }

    public void disconnect() {
    }

    public void start() {
    }

    public void stop() {
    }

    public Object getControl(String name) {
        return null;
    }

    public Object[] getControls() {
        return new Object[0];
    }

    public Time getDuration() {
        return DURATION_UNKNOWN;
    }
}
