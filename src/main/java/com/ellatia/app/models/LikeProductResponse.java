/*
 * Holds a single success flag.
 */
package com.ellatia.app.models;

import com.google.gson.annotations.SerializedName;

/** Action result of LikeProduct and DeletePaymentMethod. */
public class LikeProductResponse {
    /**
     * Gson maps either spelling of the key onto this field.
     */
    @SerializedName(value = "excuteSuccessfully", alternate = {"executeSuccessfully"})
    private boolean excuteSuccessfully;

    public boolean isExcuteSuccessfully() {
        return excuteSuccessfully;
    }
}
