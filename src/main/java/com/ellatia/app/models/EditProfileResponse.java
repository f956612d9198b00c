/*
 * Holds a single success flag read through its getter.
 */
package com.ellatia.app.models;

import com.google.gson.annotations.SerializedName;

/** Action result of EditProfile without an image. */
public class EditProfileResponse {
    /**
     * Gson accepts either spelling of the key, excuteSuccessfully or executeSuccessfully.
     */
    @SerializedName(value = "excuteSuccessfully", alternate = {"executeSuccessfully"})
    private boolean excuteSuccessfully;

    public boolean getExcuteSuccessfully() {
        return excuteSuccessfully;
    }
}
