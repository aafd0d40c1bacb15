// Stand-in for the consent SDK's (OneTrust, not served here) start callback
// com.onetrust.otpublishers.headless.Public.OTCallback.
package com.onetrust.otpublishers.headless.Public;

import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

public interface OTCallback {
    void onSuccess(OTResponse response);

    void onFailure(OTResponse response);
}
