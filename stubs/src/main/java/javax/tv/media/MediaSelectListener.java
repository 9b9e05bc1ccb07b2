/* Part of the stand-in Blu-ray player: a plain replacement for the platform class of the same name. */
package javax.tv.media;

public interface MediaSelectListener extends java.util.EventListener {

    void selectionComplete(MediaSelectEvent event);
}
