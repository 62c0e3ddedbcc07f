// Stand-in for Firebase Remote Config's component (Firebase is not served): no remote config is
// fetched here.
package com.google.firebase.remoteconfig;

public class RemoteConfigComponent {
}
