// Stand-in for the ad SDK, which no registry serves: only the members this app calls. No ad ever loads.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
