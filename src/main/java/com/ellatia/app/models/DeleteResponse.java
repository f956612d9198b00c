package com.ellatia.app.models;

import com.google.gson.annotations.SerializedName;

/** Action result of DeleteAddress, DeleteProductFromFavorites, ChangePassword and EditProfile with an image. */
public class DeleteResponse {
    @SerializedName(value = "executeSuccessfully", alternate = {"excuteSuccessfully"})
    private boolean executeSuccessfully;

    public boolean getExecuteSuccessfully() {
        return executeSuccessfully;
    }
}
