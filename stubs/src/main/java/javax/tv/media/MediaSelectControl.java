/* Part of the stand-in Blu-ray player: a plain replacement for the platform class of the same name. */
package javax.tv.media;

public interface MediaSelectControl extends javax.media.Control {

    void addMediaSelectListener(MediaSelectListener listener);

    void removeMediaSelectListener(MediaSelectListener listener);
}
