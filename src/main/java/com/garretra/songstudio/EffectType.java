package com.garretra.songstudio;

/**
 * The reverb presets of the voice; the id is the preset number the effect takes, 4 is the plain
 * voice without effect.
 */
public enum EffectType {
    YuanChang(4, "原声"),
    XiaoFangJian(0, "小房间"),
    DaFangJian(1, "大房间"),
    XiaoLiTang(2, "小礼堂"),
    YinYueTing(3, "音乐厅"),
    LuYinPeng(5, "录音棚"),
    KTV(6, "KTV"),
    MingLiang(7, "明亮"),
    WenNuan(8, "温暖"),
    QingCui(9, "清脆"),
    KongLin(10, "空灵"),
    HeSheng(11, "和声"),
    LaoChangPian(12, "老唱片"),
    MoHuan(13, "魔幻"),
    DianYin(14, "电音");

    private final int id;
    private final String name;

    EffectType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
