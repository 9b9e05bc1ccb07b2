/* Part of the stand-in Blu-ray player: a plain replacement for the platform class of the same name. */
package javax.tv.xlet;

public interface Xlet {

    void initXlet(XletContext context);

    void startXlet();

    void pauseXlet();

    void destroyXlet(boolean unconditional);
}
