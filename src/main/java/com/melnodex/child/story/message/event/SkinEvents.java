/*
 * Wraps the ThemeConfig of the ready welcome theme in an immutable event, which subscribers read
 * through getThemeConfig.
 */
package com.melnodex.child.story.message.event;

import com.melnodex.child.story.data.ThemeConfig;

public class SkinEvents {
    /**
     * The welcome theme is ready to apply.
     */
    public static class SkinReadyEvent {
        private final ThemeConfig themeConfig;

        public SkinReadyEvent(ThemeConfig themeConfig) {
            this.themeConfig = themeConfig;
        }

        public ThemeConfig getThemeConfig() {
            return themeConfig;
        }
    }
}
