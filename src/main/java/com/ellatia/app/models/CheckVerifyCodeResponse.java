package com.ellatia.app.models;

/** Result of CheckVerifyCode: the token that lets the user set a new password. */
public class CheckVerifyCodeResponse {
    private boolean status;
    private String resetPasswordToken;

    public boolean isStatus() {
        return status;
    }

    public String getResetPasswordToken() {
        return resetPasswordToken;
    }
}
