package com.norsazo.analytics;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.appcompat.d_2;
import androidx.appcompat.f_2;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.viewsintegration.EmojiEditTextHelper;
import androidx.emoji2.viewsintegration.EmojiInputConnection;
import androidx.emoji2.viewsintegration.EmojiKeyListener;
import androidx.emoji2.viewsintegration.EmojiTextWatcher;

import com.norsazo.utils.onetrust.OneTrustConsentChecker;
import com.norsazo.utils.AppPreferences;
import com.norsazo.views.activities.MainActivity;
import com.google.android.datatransport.runtime.backends.i_2;
import com.google.android.datatransport.runtime.backends.k;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.gms.internal.measurement.b0;
import com.google.android.gms.internal.measurement.b2;
import com.google.android.gms.internal.measurement.d0;
import com.google.android.gms.internal.measurement.e0;
import com.google.android.gms.internal.measurement.f0;
import com.google.android.gms.internal.measurement.l4;
import com.google.android.gms.internal.measurement.p;
import com.google.android.gms.internal.measurement.q;
import com.google.android.gms.internal.measurement.t1;
import com.google.android.gms.internal.measurement.v;
import com.google.android.gms.internal.measurement.w;
import com.google.android.gms.internal.measurement.x;
import com.google.android.gms.internal.measurement.y;
import com.google.firebase.analytics.FirebaseAnalytics;
import app.support.common.helpers.core.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.locks.ReadWriteLock;

import javax.inject.Provider;

/**
 * Holds two objects whose meaning depends on the constructor that was used.
 */
public final class AnalyticsBridge implements Factory {
    /**
     * Shared instance, created lazily by getInstance.
     */
    public static AnalyticsBridge instance;
    public Object first;
    public Object second;

    /**
     * Only mode 3 builds the handler table and mode 4 builds a Hashtable and Vector pair. Any
     * other value, including the 0 used by getInstance, leaves both fields null.
     */
    public AnalyticsBridge(int paramInt) {
        switch (paramInt) {
            default:
                return;
            case 3:
                // handler map keyed by id, with a default handler for unknown names
                first = new HashMap();
                second = new y(1);
                // Registration order matters: register uses put, so a later handler replaces an
                // earlier one that claims the same id.
                register(new v());
                register(new x(0));
                register(new y(0));
                register(new b0());
                register(new d0());
                register(new x(1));
                register(new e0());
                return;
            case 4:
                break;
        }
        // Only mode 4 reaches here, through the break.
        this.first = new Hashtable();
        this.second = new Vector();

    }

    /**
     * Which methods work depends on what is passed in. logEvent needs a FirebaseAnalytics first,
     * setScreenName also needs a MainActivity second, and get needs two Providers.
     */
    public AnalyticsBridge(Object paramObject1, Object paramObject2) {
        this.first = paramObject1;
        this.second = paramObject2;
    }

    /**
     * Editor mode: the EmojiEditTextHelper in second is what setEmojiEnabled and
     * wrapInputConnection cast to.
     */
    public AnalyticsBridge(EditText paramEditText) {
        this.first = paramEditText;
        this.second = new EmojiEditTextHelper(paramEditText);
    }

    /**
     * Both the method modifier and the block lock the class object, so at most one instance is
     * ever created.
     */
    public static synchronized AnalyticsBridge getInstance() {
        synchronized (AnalyticsBridge.class) {
            if (instance == null) {
                instance = new AnalyticsBridge(0);
            }
            return instance;
        }
    }

    /**
     * Set whether consent accepted or not for personalize advert
     *
     * @param context context used to read the preference and the consent; nothing happens when null
     */
    public static void setPersonalizedAds(Context context) {
        if (context == null) {
            return;
        }
        AppPreferences appPreferences = new AppPreferences(context);
        boolean isAccepted = OneTrustConsentChecker.hasConsent(context);
        /* Personalised ads are allowed only when both the preference and the consent allow them */
        if (appPreferences.isPersonalizedAdsEnabled() && isAccepted) {
            final b2 measurement = FirebaseAnalytics.getInstance(context).a;
            measurement.getClass();
            measurement.d(new t1(measurement, null, "allow_personalized_ads", "true", false));
        } else {

            final b2 measurement = FirebaseAnalytics.getInstance(context).a;
            measurement.getClass();
            measurement.d(new t1(measurement, null, "allow_personalized_ads", "false", false));
        }
    }

    /**
     * Number listeners and null are returned unchanged, and an existing EmojiKeyListener is not
     * wrapped twice.
     */
    public final KeyListener wrapKeyListener(KeyListener paramKeyListener) {
        if (paramKeyListener instanceof NumberKeyListener || paramKeyListener instanceof EmojiKeyListener
                || paramKeyListener == null) {
            return paramKeyListener;
        }
        return new EmojiKeyListener(paramKeyListener);
    }

    public final void loadFromAttributes(AttributeSet paramAttributeSet, int paramInt) {
        EditText editText = (EditText)this.first;
        boolean bool = true;
        Context context = editText.getContext();
        // The flag at index 14 is only read when the style sets it. Otherwise emoji support stays
        // enabled.
        TypedArray typedArray = context.obtainStyledAttributes(paramAttributeSet, f_2.i, paramInt, 0);
        try {
            if (typedArray.hasValue(14))
                bool = typedArray.getBoolean(14, true);
        } finally {
            // Recycled in finally so the TypedArray is released even if reading the flag throws.
            typedArray.recycle();
        }
        setEmojiEnabled(bool);
    }

    public final void logEvent(Bundle paramBundle, String paramString) {
        FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics)this.first;
        firebaseAnalytics.a.c(null, paramString, paramBundle, false, true, null);
    }

    /**
     * The reported screen class is "AN" plus the simple class name, e.g. HomeFragment gives
     * "ANHomeFragment".
     */
    public final void setScreenName(Class paramClass, String paramString) {
        FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics)this.first;
        MainActivity activity = (MainActivity)this.second;
        String canonicalName = LogUtils.newStringBuilder("AN").append(paramClass.getSimpleName()).toString();
        firebaseAnalytics.setCurrentScreen(activity, paramString, canonicalName);

    }

    /**
     * Does nothing when the requested state equals the current one. Otherwise any pending callback
     * is first removed from EmojiCompat, then the flag changes. Enabling also calls
     * EmojiTextWatcher.a at once, while disabling only clears the flag.
     */
    public final void setEmojiEnabled(boolean paramBoolean) {
        EmojiEditTextHelper.a_3 helper = ((EmojiEditTextHelper) this.second).a;
        EmojiTextWatcher watcher = helper.b;
        if (watcher.d != paramBoolean) {
            if (watcher.c != null) {
                EmojiCompat emojiCompat = EmojiCompat.a();
                EmojiTextWatcher.a_2 callback = watcher.c;
                emojiCompat.getClass();
                d_2.g(callback, "initCallback cannot be null");
                ((ReadWriteLock)emojiCompat.a).writeLock().lock();
                try {
                    emojiCompat.b.remove(callback);
                } finally {
                    ((ReadWriteLock)emojiCompat.a).writeLock().unlock();
                }
            }
            watcher.d = paramBoolean;
            if (paramBoolean) {
                EmojiTextWatcher.a(watcher.a, EmojiCompat.a().b());
            }
        }
    }

    public final InputConnection wrapInputConnection(InputConnection paramInputConnection, EditorInfo paramEditorInfo) {
        EmojiEditTextHelper emojiHelper = (EmojiEditTextHelper)this.second;
        // A null connection is passed through, and an EmojiInputConnection is returned as is
        // rather than wrapped again.
        if (paramInputConnection == null)
            return null;
        EmojiEditTextHelper.a_3 helper = emojiHelper.a;
        if (!(paramInputConnection instanceof EmojiInputConnection)) {
            return new EmojiInputConnection(helper.a, paramInputConnection, paramEditorInfo);
        }
        return paramInputConnection;
    }

    /**
     * Each call builds a new k from the current values of both providers; nothing is cached.
     */
    @Override
    public final Object get() {
        Context context = (Context)((Provider)this.first).get();
        Object object = ((Provider)this.second).get();

        return new k(context, (i_2) object);
    }

    /**
     * Runs a call through the handler registered for its name, or through the default handler.
     */
    public final p evaluate(androidx.work.impl.constraints.trackers.g paramg, p paramp) {
        l4.c(paramg);
        // Anything that is not a q is returned unchanged. A q is dispatched by its name string,
        // falling back to the handler in second.
        if (!(paramp instanceof q))
            return paramp;
        q q = (q)paramp;
        ArrayList list = q.b;
        String str = q.a;
        Map map = (Map)this.first;
        w handler = map.containsKey(str) ? (w) map.get(str) : (y) this.second;
        return handler.a(str, paramg, list);
    }

    public final void register(w paramw) {
        // Each id a handler lists is stored as its decimal string, e.g. 42 becomes "42", so a
        // duplicate id replaces the earlier mapping.
        for (f0 f0 : (ArrayList<f0>) paramw.a) {
            String str = Integer.valueOf(f0.a).toString();
            Map map = (Map)this.first;
            map.put(str, paramw);
        }
    }
}
