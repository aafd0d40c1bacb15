// Stand-in for the consent SDK's (OneTrust, not served here) GPP storage; the handler only
// creates it.
package app.consent.sdk.core.gpp;

import android.content.Context;

public final class ConsentStorage {
    public final Context context;

    public ConsentStorage(Context context) {
        this.context = context;
    }
}
