// Stand-in for Google's data transport factory (not served): nothing is sent anywhere here.
package com.google.android.datatransport;

public interface TransportFactory {
}
