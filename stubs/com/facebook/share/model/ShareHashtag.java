// Stand-in for the Facebook SDK, which is not served here: keeps what its builder is given.
package com.facebook.share.model;

public final class ShareHashtag {
    private String hashtag;

    public String getHashtag() {
        return hashtag;
    }

    public static class Builder {
        private final ShareHashtag content = new ShareHashtag();

        public Builder setHashtag(String hashtag) {
            content.hashtag = hashtag;
            return this;
        }

        public ShareHashtag build() {
            return content;
        }
    }
}
