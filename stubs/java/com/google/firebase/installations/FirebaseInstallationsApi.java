// Stand-in for Firebase Installations (Firebase is not served): no installation is registered here.
package com.google.firebase.installations;

public interface FirebaseInstallationsApi {
}
