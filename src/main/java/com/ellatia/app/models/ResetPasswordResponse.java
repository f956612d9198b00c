/*
 * Holds the outcome of an action call: a success flag and a list of error messages.
 */
package com.ellatia.app.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Action result of ResetPassword, EditPassword and ChangeUserCurrentLanguage. */
public class ResetPasswordResponse {
    /**
     * Gson fills this field from either the key excuteSuccessfully or executeSuccessfully, so both
     * spellings set the same flag.
     */
    @SerializedName(value = "excuteSuccessfully", alternate = {"executeSuccessfully"})
    private boolean excuteSuccessfully;
    private List<String> errorMessages;

    public boolean getExcuteSuccessfully() {
        return excuteSuccessfully;
    }

    public List<String> getErrorMessages() {
        return errorMessages;
    }
}
