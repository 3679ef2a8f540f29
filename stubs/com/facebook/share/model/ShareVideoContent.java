// Stand-in for the Facebook SDK, which is not served here: keeps what its builder is given.
package com.facebook.share.model;

public final class ShareVideoContent {
    private ShareVideo video;
    private ShareHashtag shareHashtag;

    public ShareVideo getVideo() {
        return video;
    }

    public ShareHashtag getShareHashtag() {
        return shareHashtag;
    }

    public static class Builder {
        private final ShareVideoContent content = new ShareVideoContent();

        public Builder setVideo(ShareVideo video) {
            content.video = video;
            return this;
        }

        public Builder setShareHashtag(ShareHashtag shareHashtag) {
            content.shareHashtag = shareHashtag;
            return this;
        }

        public ShareVideoContent build() {
            return content;
        }
    }
}
