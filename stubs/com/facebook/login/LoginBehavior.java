// Stand-in for the Facebook SDK, which is not served here: only what FacebookManager calls.
package com.facebook.login;

public enum LoginBehavior {
    WEB_ONLY
}
