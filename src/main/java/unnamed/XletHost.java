/*
 * The application that PlaybackManager.init is handed as its state listener; AppXlet implements it.
 */
package unnamed;

public interface XletHost
{
}
