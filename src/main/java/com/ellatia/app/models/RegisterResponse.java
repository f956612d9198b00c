/*
 * Result of a registration attempt: a success flag, a token, the user id and a list of error
 * messages, all read-only through getters.
 */
package com.ellatia.app.models;

import java.util.List;

/** Result of Register. */
public class RegisterResponse {
    private boolean registerSuccessfully;
    private String token;
    private String user_Id;
    private List<String> errorMessages;

    public boolean getRegisterSuccessfully() {
        return registerSuccessfully;
    }

    public String getToken() {
        return token;
    }

    public String getUser_Id() {
        return user_Id;
    }

    public List<String> getErrorMessages() {
        return errorMessages;
    }
}
