/*
 * Stand-in for the Taobao/Umeng newxp exchange ad SDK, which is not served: the ad source of one
 * slot; it has no ads.
 */
package com.taobao.newxp.controller;

public class ExchangeDataService {
    private final String slotId;

    public ExchangeDataService(String slotId) {
        this.slotId = slotId;
    }

    @Override
    public String toString() {
        return "slot " + slotId;
    }
}
