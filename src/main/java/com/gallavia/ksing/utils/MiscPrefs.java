/*
 * Stores app settings through SharedPreferences and private files: mixing levels, recording delay
 * offsets, room flags, room passwords and room data, a device performance level, and a few named
 * strings. Some methods open their own preference files (toning_prfv2, record_prf, room_info,
 * machine_lever_video and per-key files) and write with commit, so each save finishes before the
 * call returns. Others delegate to Preferences, either through its cached instance or through its
 * multi-process accessors on gallavia_preferences. Room passwords and room data are kept as one
 * string of key-value pairs, which the map readers parse back, and saveObject, loadObject and
 * loadIntegerList serialise objects to app-private files.
 */
package com.gallavia.ksing.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import com.gallavia.ksing.PlayerFacade;
import com.gallavia.ksing.bean.SystemDevice;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;

public class MiscPrefs {

    public static final String START_EFFECT_ANIMAL = "start_effect_animal";
    private static String tag = "SharedPreferencesUtil";
    private static final String  roomSupportVideoKey = "room_support_video";
    public static final String CHAGE_FACE_CHACE="chage_face_chace";
    /**
     * Read through the multi-process accessor, so a flag set in another process is picked up; it
     * stays false until setStartEffectAnimal runs, and nothing in this class sets it back to
     * false.
     */
    public static boolean isStartEffectAnimal(Activity activity) {
        return Preferences.getBooleanMultiProcess(activity, START_EFFECT_ANIMAL, false);
    }

    public static void setStartEffectAnimal(Activity activity) {
        Preferences.putBooleanMultiProcess(activity, START_EFFECT_ANIMAL, true);
    }

    public static final String SIMPLE_MESSAGE_FANWEN_AND_GIFT =
            "simple_message_fanwen_and_gift";

    public static final String HALL_MY_MESSAGE_RESPONSE_TAG =
            "hall_my_message_response_tag";

    /**
     * Defaults returned by the toning getters when nothing has been saved: voice 70, music 40,
     * type 0.
     */
    public static final int defalt_music_size = 40;

    public static final int defalt_music_type = 0;

    public static final int defalt_voice_size = 70;

    private static final String roomSupportVideoAdjustKey = "room_support_video_adjust";

    private static final String roomSupportVideoCutKey = "room_support_video_cut";

    private static final String roomMonitorKey = "room_monitor";

    private static final String videoLeverKey = "video_lever_v6";

    private static String machineLeverPrefs = "machine_lever";

    private static String machineLeverVideoPrefs = "machine_lever_video";

    public static final String CHAGE_FACE_SELECT_LIST = "chage_face_select_list";
    public static final String CHAGE_FACE_SELECT_ZIP_LIST = "chage_face_select_zip_list";
    public static final String GET_ACCOUNT_FACE_TIME = "get_account_face_time";
    public static final String GET_ACCOUNT_HOME_BG_TIME = "get_account_home_bg_time";
    public static final String BILLBOARD_HOT_LIST_CACHE = "billboard_hot_list_cache";


    //调音的accompany_en与voice_en存储在本地

    public static void saveToningSizes(Activity mActivity, int accompany_en,
                                       int voice_en, int voiceEffect) {

        SharedPreferences pre = mActivity.getSharedPreferences(
                "toning_prfv2", Context.MODE_PRIVATE);
        Editor editor = pre.edit();
        // accompany_en goes under voice_size and voice_en under music_size; getToningSizes reads
        // the same keys back into the same positions, so the returned array keeps the argument
        // order.
        editor.putInt("voice_size", accompany_en);
        editor.putInt("music_size", voice_en);
        editor.putInt("music_type", voiceEffect);
        editor.commit();
    }

    public static Integer[] getToningSizes(Activity mActivity) {

        SharedPreferences pre = mActivity.getSharedPreferences(
                "toning_prfv2", Context.MODE_PRIVATE);
        int accompany_en = pre.getInt("voice_size", defalt_voice_size);
        int voice_en = pre.getInt("music_size", defalt_music_size);
        int voiceEffect = pre.getInt("music_type", defalt_music_type);

        // Three elements in the order accompany_en, voice_en, voiceEffect; with nothing saved this
        // is [70, 40, 0].
        return new Integer[]{accompany_en, voice_en, voiceEffect};
    }

    public static void saveLastToningSizes(Activity mActivity, int accompany_en,
                                           int voice_en, int voiceEffect) {

        SharedPreferences pre = mActivity.getSharedPreferences(
                "toning_prfv2", Context.MODE_PRIVATE);
        Editor editor = pre.edit();
        // A second, independent snapshot under last_save_ keys in the same toning_prfv2 file, so
        // saving here leaves what getToningSizes returns unchanged.
        editor.putInt("last_save_voice_size", accompany_en);
        editor.putInt("last_save_music_size", voice_en);
        editor.putInt("last_save_music_type", voiceEffect);
        editor.commit();
    }

    public static Integer[] getLastToningSizes(Activity mActivity) {
        SharedPreferences pre = mActivity.getSharedPreferences(
                "toning_prfv2", Context.MODE_PRIVATE);
        // Same defaults as getToningSizes: with nothing saved the result is [70, 40, 0].
        int accompany_en = pre.getInt("last_save_voice_size", defalt_voice_size);
        int voice_en = pre.getInt("last_save_music_size", defalt_music_size);
        int voiceEffect = pre.getInt("last_save_music_type", defalt_music_type);

        return new Integer[]{accompany_en, voice_en, voiceEffect};
    }

    public static void saveDeltaTime(long deltaTime, Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "record_prf", Context.MODE_PRIVATE);
        Editor editor = sharedPreferences.edit();
        // Delay offsets live in record_prf under four separate keys, delta_time_ms,
        // delta_video_time_ms and their opensl_ counterparts; each matching getter returns 0 for a
        // key never saved.
        editor.putLong("delta_time_ms", deltaTime);
        editor.commit();
    }

    public static void saveDeltaVideoTime(long videoDeltaTime, Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("record_prf", Context.MODE_PRIVATE);
        Editor editor = sharedPreferences.edit();
        editor.putLong("delta_video_time_ms", videoDeltaTime);
        editor.commit();
    }

    public static void saveOpenslDeltaTime(long deltaTime, Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "record_prf", Context.MODE_PRIVATE);
        Editor editor = sharedPreferences.edit();
        editor.putLong("opensl_delta_time_ms", deltaTime);
        editor.commit();
    }

    public static void saveOpenslDeltaVideoTime(long videoDeltaTime, Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("record_prf", Context.MODE_PRIVATE);
        Editor editor = sharedPreferences.edit();
        editor.putLong("opensl_delta_video_time_ms", videoDeltaTime);
        editor.commit();
    }

    public static long getServiceDeltaTime(Context context) {
        long deltaTime = 0;
        SharedPreferences sharedPreferences = context
                .getSharedPreferences("record_prf", Context.MODE_PRIVATE);
        // Also kept in record_prf, with 0 returned when nothing has been saved.
        deltaTime = sharedPreferences.getLong(
                "service_delta_time_ms", 0);
        return deltaTime;
    }

    public static void saveServiceDeltaTime(long new_deltaTime, Context context) {

        SharedPreferences sharedPreferences = context
                .getSharedPreferences("record_prf", Context.MODE_PRIVATE);
        Editor editor = sharedPreferences.edit();
        editor.putLong("service_delta_time_ms", new_deltaTime);
        editor.commit();
    }


    public static void saveRoomSupportVideoAdjust(long value, Context context) {
        // The adjust and cut values go through the multi-process accessors into
        // gallavia_preferences, not record_prf, and both read as 0 when unset.
        Preferences.putLongMultiProcess(context, roomSupportVideoAdjustKey, value);
    }

    public static long getRoomSupportVideoAdjust(Context context) {
        return Preferences.getLongMultiProcess(context, roomSupportVideoAdjustKey, 0l);
    }


    public static void saveRoomSupportVideoCut(long value, Context context) {
        Preferences.putLongMultiProcess(context, roomSupportVideoCutKey, value);
    }

    public static long getRoomSupportVideoCut(Context context) {
        return Preferences.getLongMultiProcess(context, roomSupportVideoCutKey, 0l);
    }

    public static boolean isRoomSupportVideo(Context context) {
        return Preferences.getBooleanMultiProcess(context, roomSupportVideoKey, false);
    }

    public static void setRoomSupportVideo(Context context, boolean value) {
        Preferences.putBooleanMultiProcess(context, roomSupportVideoKey, value);
    }

    public static boolean isRoomMonitor(Context context) {
        return Preferences.getBooleanMultiProcess(context, roomMonitorKey, false);
    }

    public static void setRoomMonitor(Context context, boolean value) {
        Preferences.putBooleanMultiProcess(context, roomMonitorKey, value);
    }


    public static final String COUNT_FOR_SHOWROOM_TIPS = "count_for_showroom_tip";

    public static int getShowRoomTipCount(Context context) {
        // Goes through the cached Preferences instance rather than a multi-process accessor; the
        // count starts at 0.
        return Preferences.getInt(context, COUNT_FOR_SHOWROOM_TIPS, 0);
    }

    public static void setShowRoomTipCount(Context context, int value) {
        Preferences.putInt(context, COUNT_FOR_SHOWROOM_TIPS, value);
    }

    public static final String COUNT_FOR_SENDGIFT_TIPS = "count_for_sendgift_tip";

    public static int getSendGiftTipCount(Context context) {
        return Preferences.getInt(context, COUNT_FOR_SENDGIFT_TIPS, 0);
    }

    public static void setSendGiftTipCount(Context context, int value) {
        Preferences.putInt(context, COUNT_FOR_SENDGIFT_TIPS, value);
    }


    public static long getDeltaTime(Context mContext) {
        long deltaTime = 0;
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "record_prf", Context.MODE_PRIVATE);
        deltaTime = sharedPreferences.getLong("delta_time_ms", 0);
        return deltaTime;
    }

    public static long getDeltaVideoTime(Context context) {
        long deltaVideoTime = 0;
        SharedPreferences sharedPreferences = context.getSharedPreferences("record_prf", Context.MODE_PRIVATE);
        deltaVideoTime = sharedPreferences.getLong("delta_video_time_ms", 0);
        return deltaVideoTime;
    }

    public static long getOpenslDeltaTime(Context mContext) {
        long deltaTime = 0;
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "record_prf", Context.MODE_PRIVATE);
        deltaTime = sharedPreferences.getLong("opensl_delta_time_ms", 0);
        return deltaTime;
    }

    public static long getOpenslDeltaVideoTime(Context context) {
        long deltaVideoTime = 0;
        SharedPreferences sharedPreferences = context.getSharedPreferences("record_prf", Context.MODE_PRIVATE);
        deltaVideoTime = sharedPreferences.getLong("opensl_delta_video_time_ms", 0);
        return deltaVideoTime;
    }

    public static void setFirstTongingTime(boolean isFirst, Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "record_prf", Context.MODE_PRIVATE);
        Editor editor = sharedPreferences.edit();
        // isFirstTongingTime returns true until this has been called with false.
        editor.putBoolean("is_first_tonging_time", isFirst);
        editor.commit();
    }

    public static boolean isFirstTongingTime(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "record_prf", Context.MODE_PRIVATE);
        boolean isFirst = sharedPreferences.getBoolean("is_first_tonging_time",
                true);
        return isFirst;
    }

    public static Object saveObject(Context context, Object obj, String fileName) {

        // Serialises obj with Java object streams into the app-private file fileName, replacing
        // earlier content; obj and everything it references must be Serializable, or writeObject
        // throws NotSerializableException, an IOException caught below.
        try (FileOutputStream fs = context.openFileOutput(fileName,
                    Context.MODE_PRIVATE);
             ObjectOutputStream os = new ObjectOutputStream(fs)) {
            os.writeObject(obj);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Always null, and errors are only printed, so a caller can't tell a successful save from
        // a failed one.
        return null;
    }

    @SuppressWarnings("unchecked")
    public static List<Integer> loadIntegerList(Context context, String fileName) {

        // Starts empty, so a missing or unreadable file yields an empty list rather than null.
        List<Integer> integerList = new ArrayList<Integer>();

        try (FileInputStream fs = context.openFileInput(fileName);
             ObjectInputStream is = new ObjectInputStream(fs)) {
            integerList.addAll((List<Integer>) is.readObject());
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (OptionalDataException e1) {
            e1.printStackTrace();
        } catch (ClassNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        }

        return integerList;
    }

    public static Object loadObject(Context context, String fileName) {

        // Stays null when the file is missing or can't be deserialised; callers cast the result to
        // whatever type saveObject wrote.
        Object obj = null;

        try (FileInputStream fs = context.openFileInput(fileName);
             ObjectInputStream is = new ObjectInputStream(fs)) {
            obj = is.readObject();
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (OptionalDataException e1) {
            e1.printStackTrace();
        } catch (ClassNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        }

        return obj;
    }

    //房间密码
    public static void saveRoomPassword(Activity mActivity, HashMap<String, String> map) {
        SharedPreferences pre = mActivity.getSharedPreferences(
                "room_info", Context.MODE_PRIVATE);
        Editor editor = pre.edit();

        // content stays null until the first entry, which gets no leading separator, and later
        // entries are prefixed with ';'; {"12":"ab","34":"cd"} becomes "12-ab;34-cd", in HashMap
        // iteration order.
        String content = null;
        Iterator<Entry<String, String>> iter = map.entrySet().iterator();
        while (iter.hasNext()) {
            Entry<String, String> entry = iter.next();
            if (!TextUtils.isEmpty(content))
                content += ";" + entry.getKey() + "-" + entry.getValue();
            else
                content = entry.getKey() + "-" + entry.getValue();
        }

        // An empty map leaves content null, so nothing is written and the stored string stays as
        // it was; otherwise the whole stored string is replaced, dropping entries not in map.
        if (content != null) {
            editor.putString("room_password", content);
            editor.commit();
        }

    }

    public static String getRoomPassword(Activity mActivity) {
        SharedPreferences pre = mActivity.getSharedPreferences(
                "room_info", Context.MODE_PRIVATE);
        // The raw joined string, or an empty string when nothing is stored.
        String content = pre.getString("room_password", "");
        return content;
    }

    public static void appendRoomPassword(Activity mActivity, String ahid, String password) {
        SharedPreferences pre = mActivity.getSharedPreferences(
                "room_info", Context.MODE_PRIVATE);
        String content = pre.getString("room_password", "");
        // No check for an existing entry for ahid; from empty, content += gives "" + "7" + "-" +
        // "xy" = "7-xy", and appending 9 and zz then gives "7-xy;9-zz".
        if (!TextUtils.isEmpty(content)) {
            content += ";" + ahid + "-" + password;
        } else {
            content += ahid + "-" + password;
        }
        Editor editor = pre.edit();
        editor.putString("room_password", content);
        editor.commit();
    }

    public static HashMap<String, String> getRoomPasswordMap(Activity mActivity) {
        HashMap<String, String> map = new HashMap<>();

        SharedPreferences pre = mActivity.getSharedPreferences(
                "room_info", Context.MODE_PRIVATE);
        String content = pre.getString("room_password", "");
        if (!TextUtils.isEmpty(content)) {
            String[] roomPasswords = content.split(";");
            for (int i = 0; i < roomPasswords.length; i++) {
                // Only parts splitting into exactly two pieces are kept: a key or password
                // containing '-' drops the entry, and "7-" splits to ["7"] and is skipped. A
                // repeated key keeps the value found last in the string, which is the most
                // recently appended.
                String[] values = roomPasswords[i].split("-");
                if (values.length == 2) {
                    map.put(values[0], values[1]);
                }
            }
        }

        return map;
    }


    //房间信息
    public static void appendRoomInfo(Activity mActivity, String key, String ahid, String data) {
        SharedPreferences pre = mActivity.getSharedPreferences(
                "room_info", Context.MODE_PRIVATE);
        // Same ahid-data format and same room_info file as the password entries, but under a
        // caller-chosen key; passing room_password as key writes into the password string.
        String content = pre.getString(key, "");
        if (!TextUtils.isEmpty(content)) {
            content += ";" + ahid + "-" + data;
        } else {
            content += ahid + "-" + data;
        }
        Editor editor = pre.edit();
        editor.putString(key, content);
        editor.commit();
    }

    public static HashMap<String, String> getRoomInfoMap(Activity mActivity, String key) {
        HashMap<String, String> map = new HashMap<>();

        SharedPreferences pre = mActivity.getSharedPreferences(
                "room_info", Context.MODE_PRIVATE);
        String content = pre.getString(key, "");
        if (!TextUtils.isEmpty(content)) {
            String[] roomPasswords = content.split(";");
            for (int i = 0; i < roomPasswords.length; i++) {
                // Parsed like getRoomPasswordMap: entries that don't split into exactly two parts
                // on '-' are skipped, and a later duplicate key overwrites an earlier one.
                String[] values = roomPasswords[i].split("-");
                if (values.length == 2) {
                    map.put(values[0], values[1]);
                }
            }
        }

        return map;
    }


    public static void saveMachineLever(SystemDevice.MachineLever lever) {
        // Stored codes are High 0, Mid 1, Low 2, Super 3; any constant not listed keeps 0 and so
        // reads back as High.
        int leverValue = 0;
        switch (lever) {

            case High:
                leverValue = 0;
                break;

            case Low:
                leverValue = 2;
                break;

            case Mid:
                leverValue = 1;
                break;

            case Super:
                leverValue = 3;
                break;
        }

        // Goes through the application object, so no Context argument is needed; the key is the
        // literal video_lever_v6 in the machine_lever_video file.
        SharedPreferences sp = PlayerFacade.getApplication().getSharedPreferences(machineLeverVideoPrefs, Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putInt("video_lever_v6", leverValue);
        editor.commit();
    }
    public static boolean hasMachineLever() {
        // getMachineLever returns High both for a stored 0 and for a missing key, so this presence
        // check is the only way to tell the two apart.
        SharedPreferences sp = PlayerFacade.getApplication().getSharedPreferences(machineLeverVideoPrefs,Context.MODE_PRIVATE);
        return sp.contains("video_lever_v6")?true:false;
    }

    public static SystemDevice.MachineLever getMachineLever() {
        SharedPreferences sp = PlayerFacade.getApplication().getSharedPreferences(machineLeverVideoPrefs, Context.MODE_PRIVATE);
        int leverValue = sp.getInt("video_lever_v6", 0);

        // High is both the default for a missing key and the fallback for any stored code outside
        // 0 to 3.
        SystemDevice.MachineLever lever = SystemDevice.MachineLever.High;
        switch (leverValue) {

            case 0:
                lever = SystemDevice.MachineLever.High;
                break;
            case 1:
                lever = SystemDevice.MachineLever.Mid;
                break;
            case 2:
                lever = SystemDevice.MachineLever.Low;
                break;
            case 3:
                lever = SystemDevice.MachineLever.Super;
                break;
        }
        return lever;
    }


    private static final String congzhiTypeKey="congzhi_type";


    public static String getCongzhiType(Activity mActivity) {
        SharedPreferences pre = mActivity.getSharedPreferences(
                congzhiTypeKey, Context.MODE_PRIVATE);
        // The file name and the key inside it are both congzhi_type; returns an empty string when
        // unset.
        String content = pre.getString(congzhiTypeKey, "");
        return content;
    }
    public static void setCongzhiType(Activity mActivity, String type) {
        SharedPreferences pre = mActivity.getSharedPreferences(
                congzhiTypeKey, Context.MODE_PRIVATE);
        Editor editor = pre.edit();
        editor.putString(congzhiTypeKey, type);
        editor.commit();
    }


    public static String getNamedString(Context context, String name) {
        // name is both the preferences file name and the key inside it, so each named string gets
        // its own file; returns an empty string when unset.
        SharedPreferences sp = context.getSharedPreferences(name,Context.MODE_PRIVATE);
        return sp.getString(name,"");
    }
    public static void putNamedString(Context context, String name, String value) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(name,
                Context.MODE_PRIVATE);

        SharedPreferences.Editor prefsEditor =  sharedPrefs.edit();

        prefsEditor.putString(name, value);
        prefsEditor.commit();
    }
}
