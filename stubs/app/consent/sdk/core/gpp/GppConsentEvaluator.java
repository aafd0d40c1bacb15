// Stand-in for the consent SDK's (OneTrust, not served here) GPP consent evaluator. A category is
// a consent group id from the SDK's GPP data; its state is the group's consent in the consent SDK
// stand-in. Values as the GPP US sections have them: notice 1 given / 0 not applicable; opt-out
// 0 not applicable, 1 opted out, 2 did not opt out.
package app.consent.sdk.core.gpp;

import android.content.Context;

import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import java.util.Map;

public final class GppConsentEvaluator {
    private final OTPublishersHeadlessSDK sdk;

    public GppConsentEvaluator(Context context) {
        sdk = new OTPublishersHeadlessSDK(context);
    }

    /** Sharing notice: given when either category is configured. */
    public int sharingNotice(String salePersonalInfo, String targetedAdvertising) {
        return hasOptOutNotice(salePersonalInfo) || hasOptOutNotice(targetedAdvertising) ? 1 : 0;
    }

    /** Opt-out notice of a category: given when the category is configured. */
    public boolean hasOptOutNotice(String category) {
        return category != null && !category.isEmpty();
    }

    /** Opt-out state of a category: refused consent is an opt-out. */
    public int optOutState(String category) {
        if (!hasOptOutNotice(category)) {
            return 0;
        }
        return sdk.getConsentStatusForGroupId(category) == 0 ? 1 : 2;
    }

    /** The values of the keys, in key order, each as 2 bits. */
    public static StringBuilder toTwoBitFields(Map<?, ?> values, String[] keys) {
        StringBuilder bits = new StringBuilder();
        for (String key : keys) {
            Object value = values.get(key);
            int number = value instanceof Integer ? (Integer) value : 0;
            bits.append(number >> 1 & 1).append(number & 1);
        }
        return bits;
    }
}
