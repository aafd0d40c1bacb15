/*
 * Stores the owner passed at construction in a public field; the class body declares no methods,
 * only that field.
 */
package app.shared.internal.support.ui.callbacks;

import com.norsazo.views.activities.MainActivity;

/**
 * Holds the screen that shows the colour scanner's connection state (ConnectionStatusObserver).
 */
public final class NixConnectionCallback implements MainActivity.NixConnectionListener {
    public final Object owner;

    public NixConnectionCallback(Object owner) {
        this.owner = owner;
    }
}
