// Stand-in for com.google.android.gms.common.api.ApiException (Google Play services, not available
// here): the failure of a Google call, carrying its Status.
package com.google.android.gms.common.api;

public class ApiException extends Exception {

    public ApiException(Status status) {
        super(status.getStatusCode() + ": " + status.getStatusMessage());
    }
}
