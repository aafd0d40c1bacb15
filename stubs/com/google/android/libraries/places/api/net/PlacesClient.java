// Stand-in for the Google Places SDK (com.google.android.libraries.places:places, not served
// here): only the client type, which the address step (CheckoutAddressFragment) declares for address
// suggestions; nothing creates a client, so addresses are typed in full.
package com.google.android.libraries.places.api.net;

/**
 * Empty, unlike the Places SDK's PlacesClient, which has findAutocompletePredictions and
 * fetchPlace.
 */
public interface PlacesClient {
}
