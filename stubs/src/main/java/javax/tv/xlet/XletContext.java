/* Part of the stand-in Blu-ray player: a plain replacement for the platform class of the same name. */
package javax.tv.xlet;

public interface XletContext {
}
