package com.ellatia.app.models;

/** Result of SendVerifySMS: the SMS id, or null and an error. */
public class ForgotPasswordResponse {
    private String smsId;
    private String error;

    public String getSmsid() {
        return smsId;
    }

    public String getError() {
        return error;
    }
}
