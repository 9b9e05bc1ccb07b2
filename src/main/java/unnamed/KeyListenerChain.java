/*
 * Passes each key event to a list of registered KeyListeners, in the order they were added.
 * Adding, removing and dispatching all hold PlaybackManager.lock, so key handling does not overlap
 * player callbacks taken under that monitor, and other threads cannot change the list during a
 * dispatch.
 */
package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

class KeyListenerChain implements KeyListener {
    /**
     * Untyped list of KeyListener objects that keeps duplicates, so a listener added twice is
     * called twice per event.
     */
    private ArrayList listeners;

    KeyListenerChain() {
        listeners = new ArrayList();
    }

    public void addKeyListener(KeyListener listener) {
        synchronized (PlaybackManager.lock) {
            listeners.add(listener);
        }
    }

    public void removeKeyListener(KeyListener listener) {
        synchronized (PlaybackManager.lock) {
            // Removes only the first equal entry, so a listener that was added twice is still
            // called once.
            listeners.remove(listener);
        }
    }

    public void keyTyped(KeyEvent keyEvent) {
        synchronized (PlaybackManager.lock) {
            int count = listeners.size();
            for (int index = 0; index < count; index++) {
                ((KeyListener) listeners.get(index)).keyTyped(keyEvent);
            }
        }
    }

    public void keyPressed(KeyEvent keyEvent) {
        synchronized (PlaybackManager.lock) {
            int count = listeners.size();
            for (int index = 0; index < count; index++) {
                ((KeyListener) listeners.get(index)).keyPressed(keyEvent);
            }
        }
    }

    public void keyReleased(KeyEvent keyEvent) {
        synchronized (PlaybackManager.lock) {
            int count = listeners.size();
            for (int index = 0; index < count; index++) {
                ((KeyListener) listeners.get(index)).keyReleased(keyEvent);
            }
        }
    }
}
