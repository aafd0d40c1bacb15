package com.norsazo.views.activities;

import app.shared.internal.support.ui.callbacks.NixConnectionCallback;
import android.widget.ImageView;

import com.norsazo.views.fragments.HomeFragment;
import com.norsazo.de.dulux.R;
import com.norsazo.views.fragments.NixConnectionFragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Sets the connection icon from each emitted Boolean. Completion and errors are ignored, so the
 * icon keeps its last state.
 */
public final class ConnectionStatusObserver implements Observer {
    public final MainActivity.NixConnectionListener holder;

    public ConnectionStatusObserver(NixConnectionCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(Object value) {
        // The holder must be a NixConnectionCallback whose owner shows the state. A
        // null emission throws when it is unboxed.
        Boolean boxed = (Boolean)value;
        MainActivity.NixConnectionListener listener = this.holder;
        boolean connected = boxed;
        Object owner = ((NixConnectionCallback)listener).owner;
        // The home screen shows the state on its scanner option, the scanner screen on its icon.
        ImageView icon = owner instanceof HomeFragment ? ((HomeFragment) owner).binding.nixOptionImage
                : ((NixConnectionFragment) owner).binding.connectionIcon;
        if (connected) {
            icon.setImageDrawable(icon.getContext().getDrawable(R.drawable.ic_nix_connected));
        } else {
            icon.setImageDrawable(icon.getContext().getDrawable(R.drawable.ic_nix_disconnected));
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }
}
