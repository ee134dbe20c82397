/*
 * Drives a face-reshaping shader by writing the float uniforms f0 to f4 through
 * UniformFilter.setFloatUniform. setFeatureLevel maps a level linearly onto f0 (cheek) or f2
 * (jaw). setPartLevel uses stepped tables for eyes and chin and rewrites all five uniforms.
 * cheekScale and jawScale link the two: setFeatureLevel records them, an eyes update reuses them
 * for f0 and f2, and a chin update overwrites them.
 */
package com.gallavia.ksing.beauty;

import android.text.TextUtils;

public class FaceShapeFilter extends UniformFilter {
    private static final String TAG = FaceShapeFilter.class.getSimpleName();
    private static final float MAX_SCALE = 1.2f;
    private static final float MIN_SCALE = 0.85f;

    /**
     * -1 means unset; setPartLevel reuses these only when they are above 0.
     */
    private float cheekScale = -1.0f;
    private float jawScale = -1.0f;

    public enum FaceFeature {
        Cheek,
        Jaw
    }

    public enum FacePart {EYES, CHIN}

    /**
     * Last level per part; both are kept because every setPartLevel call rewrites all five
     * uniforms.
     */
    private int eyesLevel = 0;
    private int chinLevel = 0;

    public void setFeatureLevel(FaceFeature feature, int value) {
        String featureName = null;

        float wScale = 0;
        switch (feature) {
            case Cheek:
                featureName = "f0";
                // Linear in value: level 0 gives 0.99 and level 100 gives 0.85.
                wScale = (float) (-0.13999997f / 100f * value + 0.99);
                cheekScale = wScale;
                break;
            case Jaw:
                featureName = "f2";
                // Linear in value: level 0 gives 0.99 and level 100 gives 1.2.
                wScale = (float) (0.21000005f / 100f * value + 0.99);
                jawScale = wScale;
                break;
        }

        // featureName stays null only for an enum value with no case, which skips the upload.
        if (!TextUtils.isEmpty(featureName))
            setFloatUniform(wScale, featureName);
    }

    public void setPartLevel(FacePart part, int value) {
        float heightScale = 0.99f, widthScale = 0.99f, eyesLevelScale = 0.0f;

        if (part == FacePart.EYES) {
            eyesLevel = value;
        }

        if (part == FacePart.CHIN) {
            chinLevel = value;
        }

        // Levels 0 to 5 step by 0.03 up to 0.15; any other level leaves 0.
        switch (eyesLevel) {
            case 0:
                eyesLevelScale = 0f;
                break;
            case 1:
                eyesLevelScale = 0.03f;
                break;
            case 2:
                eyesLevelScale = 0.06f;
                break;
            case 3:
                eyesLevelScale = 0.09f;

                break;
            case 4:
                eyesLevelScale = 0.12f;

                break;
            case 5:
                eyesLevelScale = 0.15f;
                break;
        }

        // Any level outside 0 to 5 keeps both scales at 0.99.
        switch (chinLevel) {
            case 0:
                widthScale = 0.99f;
                heightScale = 0.99f;
                break;
            case 1:
                widthScale = 1.05f;
                heightScale = 0.99f;
                break;
            case 2:
                widthScale = 1.05f;
                heightScale = 0.95f;

                break;
            case 3:
                widthScale = 1.1f;
                heightScale = 0.95f;

                break;
            case 4:
                widthScale = 1.1f;
                heightScale = 0.93f;

                break;
            case 5:
                widthScale = 1.15f;
                heightScale = 0.93f;

                break;
        }

        // On an eyes update, earlier cheek and jaw scales replace the chin table so f0 and f2 are
        // not reset. For example, after setFeatureLevel(Jaw, 100), f2 stays 1.2.
        if (part != FacePart.CHIN) {
            if (cheekScale > 0)
                heightScale = cheekScale;
            if (jawScale > 0)
                widthScale = jawScale;
        }
        // A chin update becomes the new cheek and jaw baseline for later eye updates.
        if (part == FacePart.CHIN){
            cheekScale = heightScale;
            jawScale = widthScale;
        }

        setFloatUniform(heightScale, "f0");
        // f1 and f3 are fixed at 0.99 on every call.
        setFloatUniform(0.99f, "f1");
        setFloatUniform(widthScale, "f2");
        setFloatUniform(0.99f, "f3");
        setFloatUniform(eyesLevelScale, "f4");

    }
}
