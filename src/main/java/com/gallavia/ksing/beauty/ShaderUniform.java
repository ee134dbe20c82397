/*
 * Holds one shader uniform's name, kind, one or two float values and its GL location. A location
 * of -1 means it has not been looked up yet.
 */
package com.gallavia.ksing.beauty;

public class ShaderUniform {
    public enum UniformType {POINT, FLOAT, NO_TYPE}

    String name = null;
    UniformType type = UniformType.NO_TYPE;
    float valueX;
    float valueY;
    int location = -1;

    public ShaderUniform(String name) {
        this.name = name;
        type = UniformType.NO_TYPE;
    }

    public ShaderUniform(UniformType type, String name) {
        this.type = type;
        this.name = name;
    }

    @Override
    public String toString() {
        return String.format("name: %s; %fx%f", name, valueX, valueY);
    }


}
