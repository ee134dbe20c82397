/*
 * Carries the settings for a payment request: a name, a sandbox flag and a PayChannel.
 */
package com.melnodex.child.story.pay.common;

public class PayParams {
    private String name = null;
    private boolean useSandbox = false;
    private PayChannel channel = PayChannel.Wx;

    public String getName() {
        return name;
    }

    public boolean isSandbox() {
        return useSandbox;
    }

    public PayChannel getChannel() {
        return channel;
    }

    /**
     * Starts from null name, sandbox off and the Wx channel; build copies the current values into
     * a new PayParams, so one builder can produce several objects, and passing null to setChannel
     * yields a null channel.
     */
    public static class PayParamsBuilder {
        private String name = null;
        private boolean useSandbox = false;
        private PayChannel channel = PayChannel.Wx;

        public PayParamsBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public PayParamsBuilder setSandbox(boolean isSandbox) {
            this.useSandbox = isSandbox;
            return this;
        }

        public PayParamsBuilder setChannel(PayChannel channel) {
            this.channel = channel;
            return this;
        }

        public PayParams build() {
            PayParams payParams = new PayParams();
            payParams.name = this.name;
            payParams.useSandbox = this.useSandbox;
            payParams.channel = this.channel;
            return payParams;
        }
    }
}
