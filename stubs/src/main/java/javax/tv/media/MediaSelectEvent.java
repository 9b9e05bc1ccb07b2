/* Part of the stand-in Blu-ray player: a plain replacement for the platform class of the same name. */
package javax.tv.media;

public class MediaSelectEvent extends java.util.EventObject {

    public MediaSelectEvent(Object source) {
        super(source);
    }
}
