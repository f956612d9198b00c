package com.ellatia.app.models;

import com.google.gson.annotations.SerializedName;

/** Action result of ResetPassword, EditPassword and ChangeUserCurrentLanguage. */
public class ResetPasswordResponse {
    @SerializedName(value = "excuteSuccessfully", alternate = {"executeSuccessfully"})
    private boolean excuteSuccessfully;

    public boolean getExcuteSuccessfully() {
        return excuteSuccessfully;
    }
}
