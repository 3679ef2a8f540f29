// Stand-in for the Facebook SDK, which is not served here: keeps what its builder is given.
package com.facebook.share.model;

import android.net.Uri;

public final class ShareVideo {
    private Uri localUrl;

    public Uri getLocalUrl() {
        return localUrl;
    }

    public static class Builder {
        private final ShareVideo content = new ShareVideo();

        public Builder setLocalUrl(Uri localUrl) {
            content.localUrl = localUrl;
            return this;
        }

        public ShareVideo build() {
            return content;
        }
    }
}
