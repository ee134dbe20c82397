/*
 * Holds a slot identifier string as a public constant.
 */
package com.melnodex.child.story.ad;

public class AdSlotIds {
    public static final String SLOT_ID_TAODUODUO = "YOUR_SLOT_ID";
}
