/*
 * Groups one tracking entry: its index, label, point model, the point indices it reads and a float
 * weight. Its package-private fields are set only by the constructor shown here.
 */
package com.gallavia.ksing.beauty;

public class FaceTrackConfig {

    int index;
    String label;
    FaceTrackPointType trackPointType;
    PointIndexSet layout;
    float weight;

    public FaceTrackConfig(int index, String label, FaceTrackPointType trackPointType, PointIndexSet layout, float weight) {
        this.index = index;
        this.label = label;
        this.trackPointType = trackPointType;
        this.layout = layout;
        this.weight = weight;
    }

    enum FaceTrackPointType {ACFaceTrackPoint95, ACFaceTrackPoint106}
}
