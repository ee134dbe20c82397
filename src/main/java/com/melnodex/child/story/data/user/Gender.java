/*
 * Two-valued gender; DuoUser encodes MALE as 1 and FEMALE as 0.
 */
package com.melnodex.child.story.data.user;

public enum Gender {
    MALE, FEMALE
}
