/*
 * Builds, on first access, a fixed list of fifteen voice effects, each pairing an EffectType with
 * a drawable selector icon, and hands it out to callers. getItems and getItem both run
 * ensureLoaded first, so the list exists after either call. The list is one static instance shared
 * by every caller, so a change to an item's selected or visible flag is seen everywhere.
 */
package com.gallavia.ksing.utils;

import com.gallavia.ksing.R;
import com.garretra.songstudio.EffectType;

import java.util.ArrayList;

public class EffectList {

    /**
     * Mutable entry: selected always starts false, and visible starts true unless the
     * three-argument constructor passes false.
     */
    public static class EffectItem {
        public EffectType effectType;
        public int iconRes;
        public boolean selected;
        public boolean visible;

        public EffectItem(EffectType type, int ico) {
            this.effectType = type;
            this.iconRes = ico;
            this.selected = false;
            this.visible = true;
        }

        /**
         * Every entry that ensureLoaded adds uses the two-argument form, so all built-in effects
         * start visible.
         */
        public EffectItem(EffectType type, int ico, boolean shouldShow) {
            this.effectType = type;
            this.iconRes = ico;
            this.selected = false;
            this.visible = shouldShow;
        }
    }

    /**
     * Null until first access; package-private, so other code in this package can read or replace
     * it without going through ensureLoaded.
     */
    static ArrayList<EffectItem> items;

    public static ArrayList<EffectItem> getItems() {
        ensureLoaded();
        return items;
    }

    public static EffectItem getItem(int index) {
        ensureLoaded();
        // Gives null instead of throwing: with fifteen entries the valid indices are 0 to 14, so
        // getItem(15) or getItem(-1) returns null.
        if(index < 0 || index >= items.size())
            return null;
        return items.get(index);
    }

    private static void ensureLoaded() {
        // Insertion order defines each effect's index, so reordering these lines changes which
        // effect getItem returns for a given index.
        if(items == null) {
            items = new ArrayList<>();
            items.add(new EffectItem(EffectType.YuanChang, R.drawable.selector_yuansheng));
            items.add(new EffectItem(EffectType.XiaoFangJian, R.drawable.selector_xiaofangjian));
            items.add(new EffectItem(EffectType.DaFangJian, R.drawable.selector_bigroom));
            items.add(new EffectItem(EffectType.XiaoLiTang, R.drawable.selector_xiaolitang));
            items.add(new EffectItem(EffectType.YinYueTing, R.drawable.selector_yinyueting));
            items.add(new EffectItem(EffectType.LuYinPeng, R.drawable.selector_luyinpeng));
            items.add(new EffectItem(EffectType.KTV, R.drawable.selector_ktv));
            items.add(new EffectItem(EffectType.MingLiang, R.drawable.selector_mingliang));
            items.add(new EffectItem(EffectType.WenNuan, R.drawable.selector_wennuan));
            items.add(new EffectItem(EffectType.QingCui, R.drawable.selector_qingcui));
            items.add(new EffectItem(EffectType.KongLin, R.drawable.selector_kongling));
            items.add(new EffectItem(EffectType.HeSheng, R.drawable.selector_hesheng));
            items.add(new EffectItem(EffectType.LaoChangPian, R.drawable.selector_laochangpian));
            items.add(new EffectItem(EffectType.MoHuan, R.drawable.selector_mohuan));
            items.add(new EffectItem(EffectType.DianYin, R.drawable.selector_dianyin));
        }
    }
}
