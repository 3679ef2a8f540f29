// Stand-in for the Facebook SDK, which is not served here: only what FacebookManager calls.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
