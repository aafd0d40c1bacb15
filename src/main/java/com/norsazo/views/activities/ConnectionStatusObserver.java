package com.norsazo.views.activities;

import app.shared.internal.support.ui.callbacks.NixConnectionCallback;
import com.norsazo.databinding.FragmentNixConnectionBinding;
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
    public void onNext(Object o) {
        // The holder must be a NixConnectionCallback whose owner is a NixConnectionFragment. A
        // null emission throws when it is unboxed.
        Boolean boxed = (Boolean)o;
        MainActivity.NixConnectionListener listener = this.holder;
        boolean connected = boxed;
        NixConnectionFragment fragment = (NixConnectionFragment)((NixConnectionCallback)listener).owner;
        if (connected) {
            FragmentNixConnectionBinding binding = fragment.binding;
            binding.connectionIcon.setImageDrawable(binding.getRoot().getContext().getDrawable(R.drawable.ic_nix_connected));
        } else {
            FragmentNixConnectionBinding binding = fragment.binding;
            binding.connectionIcon.setImageDrawable(binding.getRoot().getContext().getDrawable(R.drawable.ic_nix_disconnected));
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }
}
