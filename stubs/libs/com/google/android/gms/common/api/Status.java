// Stand-in for com.google.android.gms.common.api.Status (Google Play services, not available here):
// a status code and its message.
package com.google.android.gms.common.api;

public final class Status {

    private final int statusCode;
    private final String statusMessage;

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }
}
