package com.melnodex.child.story.thirdparty.cocos;

/**
 * The Java side of the game's native bridge: holds the settings a game reads when it starts, the
 * folder it runs from, the install source and whether the user is a VIP (1) or not (0).
 */
public class CocosHelper {
    static String dirPath = "";
    static String prodStr = "";
    static int vip = 0;

    public void setDirPath(String path) {
        dirPath = path;
    }

    public void setProdStr(String prod) {
        prodStr = prod;
    }

    public void setVip(int isVip) {
        vip = isVip;
    }
}
