// Stand-in for Firebase's lazy component provider (Firebase is not served).
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
