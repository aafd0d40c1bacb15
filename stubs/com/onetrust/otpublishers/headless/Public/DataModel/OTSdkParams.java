// Stand-in for the consent SDK's (OneTrust, not served here) start parameters
// com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams: only the cache.
package com.onetrust.otpublishers.headless.Public.DataModel;

public class OTSdkParams {
    private final OTCache otCache;

    OTSdkParams(SdkParamsBuilder builder) {
        this.otCache = builder.otCache;
    }

    public OTCache getOTCache() {
        return otCache;
    }

    public static class SdkParamsBuilder {
        OTCache otCache;

        public static SdkParamsBuilder newInstance() {
            return new SdkParamsBuilder();
        }

        public SdkParamsBuilder setOTCache(OTCache cache) {
            this.otCache = cache;
            return this;
        }

        public OTSdkParams build() {
            return new OTSdkParams(this);
        }
    }
}
