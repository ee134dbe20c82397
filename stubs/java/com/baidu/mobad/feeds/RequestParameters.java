/*
 * Stand-in for the Baidu mobads SDK, which is not served: the options of a native ad request.
 */
package com.baidu.mobad.feeds;

public class RequestParameters {
    private final boolean confirmDownloading;

    RequestParameters(Builder builder) {
        this.confirmDownloading = builder.confirmDownloading;
    }

    public static class Builder {
        private boolean confirmDownloading;

        public Builder confirmDownloading(boolean confirm) {
            this.confirmDownloading = confirm;
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters(this);
        }
    }
}
