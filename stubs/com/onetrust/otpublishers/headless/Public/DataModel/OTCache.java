// Stand-in for the consent SDK's (OneTrust, not served here) start data
// com.onetrust.otpublishers.headless.Public.DataModel.OTCache and its builder.
package com.onetrust.otpublishers.headless.Public.DataModel;

public class OTCache {
    private final String dataSubjectIdentifier;

    OTCache(OTCacheBuilder builder) {
        this.dataSubjectIdentifier = builder.dataSubjectIdentifier;
    }

    public String getDataSubjectIdentifier() {
        return dataSubjectIdentifier;
    }

    public static class OTCacheBuilder {
        String dataSubjectIdentifier;

        public static OTCacheBuilder newInstance() {
            return new OTCacheBuilder();
        }

        public OTCacheBuilder setDataSubjectIdentifier(String identifier) {
            this.dataSubjectIdentifier = identifier;
            return this;
        }

        public OTCache build() {
            return new OTCache(this);
        }
    }
}
