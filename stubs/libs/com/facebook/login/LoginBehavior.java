// Stand-in for com.facebook.login.LoginBehavior (Facebook SDK, a sign-in service not rebuilt here).
// The stand-in login has one flow whatever the behaviour.
package com.facebook.login;

public enum LoginBehavior {
    WEB_ONLY
}
