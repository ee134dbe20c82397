/*
 * Serializable room with rid and name, which parseRoom updates from JSON.
 */
package com.gallavia.ksing.bean;

import org.json.JSONObject;

import java.io.Serializable;

public class Room implements Serializable {
    private static final long serialVersionUID = 1L;

    public String rid = "";
    public String name = "";

    public void parseRoom(JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing key keeps the current value, and a null json changes nothing.
        rid = json.optString("rid", rid);
        name = json.optString("name", name);
    }

    @Override
    public String toString() {
        return "; rid: " + rid + "; name: " + name;
    }
}
