/*
 * Builds GPU filter objects for face effects from shader text, JSON settings and image assets,
 * which come from a filter directory, a sibling .zip archive, or bundled raw resources.
 * readContent finds one named resource (glsl, config or params) and, when asked, passes its bytes
 * through ACkey.decodebyte2. createFilter chains those reads into a UniformFilter that holds a
 * fragment shader, asset bitmaps, and a map from uniform names to ITEM_TABLE rows. At draw time
 * applyPoints walks that map and turns each row into one point from the tracked landmark array, by
 * direct pick, weighted interpolation or averaging, and hands it to the filter. FACE_POINT_KEYS
 * and ITEM_TABLE are static tables shared by every instance; the loader keeps no per-instance
 * fields.
 */
package com.gallavia.ksing.beauty;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.Log;

import cn.banshenggua.gallavia.aichangkey.ACkey;

import com.gallavia.ksing.R;
import com.gallavia.ksing.beauty.FaceTrackConfig.FaceTrackPointType;
import com.gallavia.ksing.filter.ShaderResources;
import com.gallavia.ksing.utils.FileUtils;
import com.gallavia.ksing.utils.Logger;
import com.gallavia.ksing.utils.StorageUtil;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FaceFilterLoader {

    static final String TAG = FaceFilterLoader.class.getSimpleName();

    /**
     * Names of the three resources a filter may hold. getFileName gives the bare name that
     * readContent matches exactly, so a zip entry such as "glsl.txt" or "sub/glsl" does not count
     * as the shader.
     */
    enum ResourceKey {

        KEY_SHADER("glsl"), KEY_CFG("config"), KEY_PARAMS("params");

        private String fileName;

        ResourceKey(String name) {
            this.fileName = name;
        }

        public String getFileName() {
            return fileName;
        }
    }

    /**
     * detectFaceType only ever returns FaceU or FaceU_FaceShape; this class produces neither of
     * the other two constants.
     */
    public enum FaceType {
        FaceU,
        FaceShape,
        FaceU_FaceShape,
        ImageFilter
    }

    /**
     * Maps a name allowed in a config's points_names array to a row of ITEM_TABLE. createFilter
     * stores the row under the name itself, so "p_nose" becomes the int param "p_nose" with value
     * 46, and applyPoints then reads ITEM_TABLE[46].
     */
    static NamedIndex[] FACE_POINT_KEYS = new NamedIndex[] {
            new NamedIndex("p_faceleft", 2),
            new NamedIndex("p_chin_left", 10),
            new NamedIndex("p_chin", 16),
            new NamedIndex("p_chin_right", 22),
            new NamedIndex("p_faceright", 30),
            new NamedIndex("p_noseleg", 44),
            new NamedIndex("p_nose", 46),
            new NamedIndex("p_eyea_left", 52),
            new NamedIndex("p_eyea_right", 55),
            new NamedIndex("p_eyeb_left", 58),
            new NamedIndex("p_eyeb_right", 61),
            new NamedIndex("p_eyea_up", 72),
            new NamedIndex("p_eyea_down", 73),
            new NamedIndex("p_eyea", 74),
            new NamedIndex("p_eyeb_up", 75),
            new NamedIndex("p_eyeb_down", 76),
            new NamedIndex("p_eyeb", 77),
            new NamedIndex("p_left", 84),
            new NamedIndex("p_top", 87),
            new NamedIndex("p_right", 90),
            new NamedIndex("p_bottom", 93)
    };

    /**
     * Returns one resource as text, or null when key is null, when neither path nor path + ".zip"
     * exists, when the entry is absent or empty, when a read comes up short, or when an exception
     * is logged. Only a directory at path is read in place; in every other case the archive at
     * path + ".zip" is opened. The do-while(false) lets each failure break out to the single null
     * return at the end.
     */
    public String readContent(String path, ResourceKey key, boolean enableDecrypt) {
        File file = new File(path);
        // The archive name is built up front because the zip branch below always opens this name,
        // not the path passed in.
        String filterZipPath = String.format("%s.zip", path);

        do {
            if(key == null) {
                break;
            }
            boolean shouldDecrypt = enableDecrypt;

            // Falls back to the archive when path itself is missing, e.g. "filters/cat" is tried
            // first and then "filters/cat.zip".
            if (!file.exists()) {
                file = new File(filterZipPath);
                if(!file.exists()) {
                    break;
                }
            }
            // A directory holds each resource as a loose file named after the key, e.g.
            // path/config. Its text is built with the platform default charset, while the zip
            // branch names UTF-8 explicitly.
            if(file.isDirectory()) {
                byte[] dataByte = StorageUtil.readFileRange(String.format("%s%s%s", file.getAbsolutePath(), File.separator, key.getFileName()), 0, -1);
                if(shouldDecrypt) {
                    byte[] srcData = ACkey.decodebyte2(dataByte, dataByte.length);
                    return new String(srcData);
                }
                return new String(dataByte);
            }

            // 从zip获取glsl, config, params
            ZipFile filterZip = null;
            // Declared outside try so the finally block can close whatever was opened before a
            // failure.
            BufferedInputStream bufferedInputStream = null;
            ZipInputStream zips = null;
            InputStream stream = null;
            try {
                // Two separate handles on the same archive: the ZipInputStream scans entries in
                // stored order to find the key, and the ZipFile gives access to the central
                // directory and to the entry's data.
                File filterFile = new File(filterZipPath);
                filterZip = new ZipFile(filterZipPath);
                bufferedInputStream = new BufferedInputStream(new FileInputStream(filterFile));
                zips = new ZipInputStream(bufferedInputStream);
                ZipEntry zipEntry;
                boolean hasFound = false;
                // A match needs a file entry whose full name equals the key, so only a top-level
                // entry qualifies, and the first match wins.
                while ((zipEntry = zips.getNextEntry()) != null) {
                    if (!zipEntry.isDirectory() && zipEntry.getName().equals(key.getFileName())) {
                        hasFound = true;
                        break;
                    }
                }
                // Key absent from the archive: the handles are closed and control leaves through
                // the null return. The finally block closes them again, which has no effect on a
                // closed Closeable.
                if(!hasFound) {
                    bufferedInputStream.close();
                    zips.close();
                    filterZip.close();
                    break;
                }
                long entrySize = zipEntry.getSize();
                if (entrySize < 0) {
                    ZipEntry dirEntry = filterZip.getEntry(zipEntry.getName());
                    if (dirEntry != null) {
                        entrySize = dirEntry.getSize();
                    }
                }
                // getSize() is -1 when the streamed entry header carries no size, so the size is
                // then taken from the zip's central directory. Empty entries end in null.
                if(entrySize <= 0) {
                    bufferedInputStream.close();
                    zips.close();
                    filterZip.close();
                    break;
                }
                // The buffer is sized to exactly entrySize so that the loop below knows when it is
                // full and the length check can spot a short read.
                byte[] dataByte = new byte[(int)entrySize];
                // The data is read through the ZipFile, using the entry that the stream scan
                // found.
                stream = new BufferedInputStream(filterZip.getInputStream(zipEntry));
                int size = 0;
                // read may return fewer bytes than asked for, so reading continues until the
                // buffer is full or the stream ends (len < 0). For example, a 5000-byte entry read
                // as 4096 and then 904 bytes ends with size 5000.
                while (size < dataByte.length) {
                    int len = stream.read(dataByte, size, dataByte.length - size);
                    if (len < 0) {
                        break;
                    }
                    size += len;
                }
                stream.close();
                bufferedInputStream.close();
                zips.close();
                filterZip.close();
                // 验证长度
                if (size != dataByte.length) {
                    // A short read gives null rather than partial text.
                    return null;
                }
                if (shouldDecrypt) {
                    // The entry size passed here equals dataByte.length, because the length check
                    // above has already passed.
                    dataByte = ACkey.decodebyte2(dataByte, (int)entrySize);
                }
                // UTF-8 is named explicitly, so shader and JSON text decode the same whatever the
                // device default is.
                return new String(dataByte, "utf-8");

            } catch (Exception e) {
                // Any failure while opening or reading the archive, including a missing path +
                // ".zip", is logged here and falls through to the null return.
                Log.e(TAG, "getContent", e);
            } finally {
                // These calls cover exits by exception; on the success path the handles are
                // already closed, and closing them again has no effect.
                closeQuietly(stream);
                closeQuietly(zips);
                closeQuietly(bufferedInputStream);
                if (filterZip != null) {
                    try {
                        filterZip.close();
                    } catch (IOException e) {
                    }
                }
            }
        } while (false);
        return null;
    }

    /**
     * Closes when non-null and swallows IOException, so cleanup in a finally block never replaces
     * the method's own result or exception.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Looks only for a loose glsl file inside the directory, never inside a zip. With that file
     * the filter counts as FaceU_FaceShape; without it, or when the directory is missing, it
     * counts as FaceU.
     */
    public FaceType detectFaceType(String filterDirPath) {
        FaceType type = FaceType.FaceU;
        File shaderFile = new File(filterDirPath, FaceFilterLoader.ResourceKey.KEY_SHADER.getFileName());
        if(shaderFile.exists()) {
            type = FaceType.FaceU_FaceShape;
        }
        return type;
    }

    /**
     * Loads one image named in a config's assets array, from the filter directory only and not
     * from an archive. The bytes always go through ACkey.decodebyte2, whatever enableDecrypt was
     * in createFilter. Missing, non-regular or empty files give null, and so do bytes that
     * BitmapFactory cannot decode.
     */
    public Bitmap loadBitmap(String filterDir, String name) {
        Logger.traceLog(TAG, "path: " + filterDir + "/" + name);
        File assetFile = new File(filterDir, name);
        if (assetFile.exists() && assetFile.isFile() && assetFile.length() > 0) {
            byte[] readData = FileUtils.readBytes(assetFile.getPath());
            byte[] srcData = ACkey.decodebyte2(readData, readData.length);
            // Throwable is caught, so errors such as running out of memory on a large image also
            // end in null instead of reaching the caller.
            try {
                Bitmap bitmap = BitmapFactory.decodeByteArray(srcData, 0, srcData.length);
                return bitmap;
            } catch (Throwable e) {

            }
        }
        return null;
    }

    /**
     * Assembles a UniformFilter from the filter at filterPath. The shader is required: with no
     * glsl text the result is null. Point and asset settings come from config, or from params when
     * config gives neither points_index nor points_names. The result is also null when no JSON
     * could be parsed at all, even though a shader was read.
     */
    public UniformFilter createFilter(String filterPath, boolean enableDecrypt) {
        String path = filterPath;
        // read shader
        String glsl = readContent(path, ResourceKey.KEY_SHADER, enableDecrypt);
        if (TextUtils.isEmpty(glsl)) {
            return null;
        }

        Logger.traceLog(TAG, "createFilterByPath: " + path);
        UniformFilter filter = new UniformFilter();
        filter.setFragmentShaderSource(glsl);
        // These stay null unless parsing succeeds. A parse error leaves json as it was, because
        // the JSONObject constructor throws before the assignment happens.
        JSONObject json = null;
        JSONArray pointsIndex = null;
        JSONArray pointsNames = null;
        JSONArray assets = null;

        // read config
        String cfg = readContent(path, ResourceKey.KEY_CFG, enableDecrypt);
        if (!TextUtils.isEmpty(cfg)) {
            try {
                json = new JSONObject(cfg);
                pointsIndex = json.optJSONArray("points_index");
                pointsNames = json.optJSONArray("points_names");
                assets = json.optJSONArray("assets");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // params is only a fallback. If config parsed but lacks both arrays and params then
        // parses, params replaces config entirely, including its assets and enable flag. If params
        // is missing or cannot be parsed, the config object, if any, is kept together with its
        // assets.
        if ((pointsIndex == null && pointsNames == null)) {
            // read params
            String params = readContent(path, ResourceKey.KEY_PARAMS, enableDecrypt);
            if (!TextUtils.isEmpty(params)) {
                try {
                    json = new JSONObject(params);
                    pointsIndex = json.optJSONArray("points_index");
                    pointsNames = json.optJSONArray("points_names");
                    assets = json.optJSONArray("assets");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Without any parsed JSON, the shader alone is not returned.
        if (json != null) {
            // enable defaults to true. An explicit false returns a filter with the shader only: no
            // bitmaps and no int params.
            if (!json.optBoolean("enable", true)) {
                return filter;
            }
            // Images are loaded in array order, and empty names and failed loads are dropped, so
            // positions can shift. With assets ["a.png", "missing.png", "c.png"] and the middle
            // one failing, the array has two bitmaps and c.png sits at index 1.
            if (assets != null) {
                List<Bitmap> bitmapList = new ArrayList<Bitmap>();
                for (int i = 0; i < assets.length(); ++i) {
                    String name = assets.optString(i);
                    if (!TextUtils.isEmpty(name)) {
                        Bitmap bitmap = loadBitmap(path, name);
                        if (bitmap != null) {
                            bitmapList.add(bitmap);
                        }
                    }
                }
                // When assets is present, setBitmap is called even if nothing loaded, in which
                // case it gets an empty array.
                filter.setBitmap(bitmapList.toArray(new Bitmap[bitmapList.size()]));
            }

            // Maps uniform name to ITEM_TABLE row. points_index entries become location0,
            // location1, ... in array order, e.g. [46, 74] gives location0 -> 46 and location1 ->
            // 74. optInt turns a missing or non-numeric entry into 0.
            HashMap<String, Integer> intParams = new HashMap<>();
            if (pointsIndex != null) {
                for (int i = 0; i < pointsIndex.length(); ++i) {
                    Integer value = pointsIndex.optInt(i);
                    String key = String.format("location%d", i);
                    intParams.put(key, value);
                }
            }
            // Each name in points_names is looked up in FACE_POINT_KEYS and stored under its own
            // name with the matching row; names not in the table are skipped.
            if(pointsNames != null) {
                for (int i = 0; i < pointsNames.length(); ++i) {
                    String keyName = pointsNames.optString(i);
                    for (int j = 0; j < FACE_POINT_KEYS.length; ++j) {
                        if(FACE_POINT_KEYS[j].name.equals(keyName)) {
                            intParams.put(pointsNames.optString(i), FACE_POINT_KEYS[j].pointIndex);
                        }
                    }
                }
            }
            // applyPoints later turns each entry into a point uniform, so every value must be a
            // valid ITEM_TABLE row, from 0 to 105.
            filter.setIntParams(intParams);

            JSONObject opt = json.optJSONObject("float_params");
            if (opt != null) {
            }
            return filter;
        }
        return null;
    }

    /**
     * Reads a bundled raw resource and always passes it through ACkey.decodebyte2. Returns null
     * when ShaderResources yields no bytes. The text is built with the platform default charset.
     */
    private String readRawString(int resRawId) {
        byte[] dataByte = ShaderResources.readRawBytes(resRawId);
        if (dataByte != null) {
            byte[] srcData = ACkey.decodebyte2(dataByte, dataByte.length);
            return new String(srcData);
        }
        return null;
    }

    /**
     * Builds a FaceShapeFilter from two raw resources: a shader, and a JSON config whose
     * points_index array becomes location0, location1, ... keys. Unlike createFilter, it uses
     * getInt, so a non-integer entry throws JSONException and the method returns null instead of
     * storing 0. points_names and assets are not read here.
     */
    public FaceShapeFilter createFilterConfig(int filterRawRes, int cfgRawRes) {
        String shaderContent = readRawString(filterRawRes);
        String cfg = readRawString(cfgRawRes);

        // read config
        FaceShapeFilter filter = null;;
        try {
            JSONObject json = new JSONObject(cfg);
            JSONArray pointsIndex = json.optJSONArray("points_index");
            filter = new FaceShapeFilter();
            filter.setFragmentShaderSource(shaderContent);

            HashMap<String, Integer> intParams = new HashMap<>();
            List<Bitmap> bitmapList = new ArrayList<Bitmap>();
            for (int i = 0; i < pointsIndex.length(); ++i) {
                Integer value = pointsIndex.getInt(i);
                String key = String.format("location%d", i);
                intParams.put(key, value);
            }
            filter.setIntParams(intParams);
        } catch (JSONException e) {
            e.printStackTrace();
            filter = null;
        }
        return filter;
    }

    /**
     * Face-shape filter built from the bundled face_filter shader and the face_shape_config
     * settings.
     */
    public FaceShapeFilter loadFaceFilterConfig() {
        return createFilterConfig(R.raw.face_filter, R.raw.face_shape_config);
    }

    /**
     * Shader-only filter built from the beautiful_filter5 raw resource. No config is read and no
     * int params are set.
     */
    public FaceShapeFilter loadBeautifulFilterConfig() {
        String shaderContent = readRawString(R.raw.beautiful_filter5);
        FaceShapeFilter filter = new FaceShapeFilter();
        filter.setFragmentShaderSource(shaderContent);
        return filter;
    }

    /**
     * Rows are looked up by array position, and each row's first argument repeats that position,
     * from 0 to 105. Inserting or reordering rows therefore shifts the meaning of every config
     * value and FACE_POINT_KEYS entry that points here. Each row carries a PointIndexSet layout
     * and a weight, and applyPoints reads both.
     */
    public static FaceTrackConfig[] ITEM_TABLE = new FaceTrackConfig[] {
            new FaceTrackConfig(0, "left_face", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(0, PointIndexSet.PointLayout.N), 0.0f),
            new FaceTrackConfig(1, "left_face", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(0, PointIndexSet.PointLayout.N), 0.5f),
            new FaceTrackConfig(2, "left_face", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(1, PointIndexSet.PointLayout.N), 0.0f),
            new FaceTrackConfig(3, "left_face", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(1, PointIndexSet.PointLayout.N), 0.9f),
            new FaceTrackConfig(4, "left_face", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(2, PointIndexSet.PointLayout.N), 0.5f),
            new FaceTrackConfig(5, "left_face", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(2, PointIndexSet.PointLayout.N), 0.8f),
            new FaceTrackConfig(6, "left_face", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(3, PointIndexSet.PointLayout.N), 0.0f),
            new FaceTrackConfig(7, "left_face", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(3, PointIndexSet.PointLayout.N), 0.3f),
            new FaceTrackConfig(8, "left_face", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(4, PointIndexSet.PointLayout.N), 0.0f),
            new FaceTrackConfig(9, "left_face", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(5, PointIndexSet.PointLayout.N), 0.0f),
            new FaceTrackConfig(10, "left_face", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(5, PointIndexSet.PointLayout.N), 0.2f),
            new FaceTrackConfig(11, "left_face", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(6, PointIndexSet.PointLayout.N), 0.0f),
            new FaceTrackConfig(12, "left_face", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(6, PointIndexSet.PointLayout.N), 0.5f),
            new FaceTrackConfig(13, "left_face", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(7, PointIndexSet.PointLayout.N), 0.0f),
            new FaceTrackConfig(14, "left_face", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(7, PointIndexSet.PointLayout.N), 0.5f),
            new FaceTrackConfig(15, "left_face", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(8, PointIndexSet.PointLayout.N), 0.0f),
            new FaceTrackConfig(16, "chin", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(9, PointIndexSet.PointLayout.N), 0.0f),
            new FaceTrackConfig(17, "right_face", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(10, PointIndexSet.PointLayout.X), 0.0f),
            new FaceTrackConfig(18, "right_face", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(11, PointIndexSet.PointLayout.X), 0.5f),
            new FaceTrackConfig(19, "right_face", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(11, PointIndexSet.PointLayout.X), 0.0f),
            new FaceTrackConfig(20, "right_face", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(12, PointIndexSet.PointLayout.X), 0.5f),
            new FaceTrackConfig(21, "right_face", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(12, PointIndexSet.PointLayout.X), 0.0f),
            new FaceTrackConfig(22, "right_face", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(13, PointIndexSet.PointLayout.X), 0.2f),
            new FaceTrackConfig(23, "right_face", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(13, PointIndexSet.PointLayout.X), 0.0f),
            new FaceTrackConfig(24, "right_face", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(14, PointIndexSet.PointLayout.X), 0.0f),
            new FaceTrackConfig(25, "right_face", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(15, PointIndexSet.PointLayout.X), 0.3f),
            new FaceTrackConfig(26, "right_face", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(15, PointIndexSet.PointLayout.X), 0.0f),
            new FaceTrackConfig(27, "right_face", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(16, PointIndexSet.PointLayout.X), 0.8f),
            new FaceTrackConfig(28, "right_face", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(16, PointIndexSet.PointLayout.X), 0.5f),
            new FaceTrackConfig(29, "right_face", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(17, PointIndexSet.PointLayout.X), 0.9f),
            new FaceTrackConfig(30, "right_face", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(17, PointIndexSet.PointLayout.X), 0.0f),
            new FaceTrackConfig(31, "right_face", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(18, PointIndexSet.PointLayout.X), 0.5f),
            new FaceTrackConfig(32, "right_face", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(18, PointIndexSet.PointLayout.I), 0.0f),

            new FaceTrackConfig(33, "left_brow", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(19, PointIndexSet.PointLayout.N), 0.0f),
            new FaceTrackConfig(34, "left_brow", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(20, PointIndexSet.PointLayout.N), 0.0f),
            new FaceTrackConfig(35, "left_brow", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(21, PointIndexSet.PointLayout.N), 0.0f),
            new FaceTrackConfig(36, "left_brow", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(22, PointIndexSet.PointLayout.N), 0.0f),
            new FaceTrackConfig(37, "left_brow", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(23, PointIndexSet.PointLayout.I), 0.0f),

            new FaceTrackConfig(38, "right_brow", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(30, PointIndexSet.PointLayout.N), 0.0f),
            new FaceTrackConfig(39, "right_brow", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(31, PointIndexSet.PointLayout.N), 0.0f),
            new FaceTrackConfig(40, "right_brow", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(32, PointIndexSet.PointLayout.N), 0.0f),
            new FaceTrackConfig(41, "right_brow", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(33, PointIndexSet.PointLayout.N), 0.0f),
            new FaceTrackConfig(42, "right_brow", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(34, PointIndexSet.PointLayout.I), 0.0f),

            new FaceTrackConfig(43, "nose", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(63, 74, PointIndexSet.PointLayout.L), 0.5f),
            new FaceTrackConfig(44, "nose", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(63, 74, PointIndexSet.PointLayout.L), 0.5f),
            new FaceTrackConfig(45, "nose", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(65, 72, PointIndexSet.PointLayout.L), 0.5f),
            new FaceTrackConfig(46, "nose", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(66, 70, PointIndexSet.PointLayout.R), 0.0f),
            new FaceTrackConfig(47, "nose", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(67, PointIndexSet.PointLayout.I), 0.0f),
            new FaceTrackConfig(48, "nose", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(68, PointIndexSet.PointLayout.I), 0.0f),
            new FaceTrackConfig(49, "nose", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(68, PointIndexSet.PointLayout.N), 0.5f),
            new FaceTrackConfig(50, "nose", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(69, PointIndexSet.PointLayout.I), 0.0f),
            new FaceTrackConfig(51, "nose", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(70, PointIndexSet.PointLayout.I), 0.0f),

            new FaceTrackConfig(52, "left_eyepit", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(39, PointIndexSet.PointLayout.I), 0.0f),
            new FaceTrackConfig(53, "left_eyepit", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(41, PointIndexSet.PointLayout.I), 0.0f),
            new FaceTrackConfig(54, "left_eyepit", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(43, PointIndexSet.PointLayout.I), 0.0f),
            new FaceTrackConfig(55, "left_eyepit", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(45, PointIndexSet.PointLayout.I), 0.0f),
            new FaceTrackConfig(56, "left_eyepit", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(47, PointIndexSet.PointLayout.I), 0.0f),
            new FaceTrackConfig(57, "left_eyepit", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(49, PointIndexSet.PointLayout.I), 0.0f),

            new FaceTrackConfig(58, "right_eyepit", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(51, PointIndexSet.PointLayout.I), 0.0f),
            new FaceTrackConfig(59, "right_eyepit", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(53, PointIndexSet.PointLayout.I), 0.0f),
            new FaceTrackConfig(60, "right_eyepit", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(55, PointIndexSet.PointLayout.I), 0.0f),
            new FaceTrackConfig(61, "right_eyepit", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(57, PointIndexSet.PointLayout.I), 0.0f),
            new FaceTrackConfig(62, "right_eyepit", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(59, PointIndexSet.PointLayout.I), 0.0f),
            new FaceTrackConfig(63, "right_eyepit", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(61, PointIndexSet.PointLayout.I), 0.0f),

            new FaceTrackConfig(64, "left_brow", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(28, PointIndexSet.PointLayout.I), 0.0f),
            new FaceTrackConfig(65, "left_brow", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(27, PointIndexSet.PointLayout.I), 0.0f),
            new FaceTrackConfig(66, "left_brow", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(26, PointIndexSet.PointLayout.I), 0.0f),
            new FaceTrackConfig(67, "left_brow", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(25, PointIndexSet.PointLayout.I), 0.0f),

            new FaceTrackConfig(68, "right_brow", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(38, PointIndexSet.PointLayout.I), 0.0f),
            new FaceTrackConfig(69, "right_brow", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(37, PointIndexSet.PointLayout.I), 0.0f),
            new FaceTrackConfig(70, "right_brow", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(36, PointIndexSet.PointLayout.I), 0.0f),
            new FaceTrackConfig(71, "right_brow", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(35, PointIndexSet.PointLayout.I), 0.0f),

            new FaceTrackConfig(72, "left_pupil", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(42, PointIndexSet.PointLayout.I), 0.0f),
            new FaceTrackConfig(73, "left_pupil", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(48, PointIndexSet.PointLayout.I), 0.0f),
            new FaceTrackConfig(74, "left_pupil", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(42, 48, PointIndexSet.PointLayout.L), 0.5f),

            new FaceTrackConfig(75, "right_pupil", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(54, PointIndexSet.PointLayout.I), 0.0f),
            new FaceTrackConfig(76, "right_pupil", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(60, PointIndexSet.PointLayout.I), 0.0f),
            new FaceTrackConfig(77, "right_pupil", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(54, 60, PointIndexSet.PointLayout.L), 0.5f),

            new FaceTrackConfig(78, "nose", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(63, PointIndexSet.PointLayout.I), 0.0f),
            new FaceTrackConfig(79, "nose", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(74, PointIndexSet.PointLayout.I), 0.0f),
            new FaceTrackConfig(80, "nose", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(65, PointIndexSet.PointLayout.I), 0.0f),
            new FaceTrackConfig(81, "nose", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(72, PointIndexSet.PointLayout.I), 0.0f),
            new FaceTrackConfig(82, "nose", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(66, PointIndexSet.PointLayout.I), 0.0f),
            new FaceTrackConfig(83, "nose", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(71, PointIndexSet.PointLayout.I), 0.0f),

            new FaceTrackConfig(84, "lip_top", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(75, PointIndexSet.PointLayout.I), 0.0f),
            new FaceTrackConfig(85, "lip_top", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(76, PointIndexSet.PointLayout.I), 0.0f),
            new FaceTrackConfig(86, "lip_top", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(77, PointIndexSet.PointLayout.I), 0.0f),
            new FaceTrackConfig(87, "lip_top", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(78, PointIndexSet.PointLayout.I), 0.0f),
            new FaceTrackConfig(88, "lip_top", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(79, PointIndexSet.PointLayout.I), 0.0f),
            new FaceTrackConfig(89, "lip_top", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(80, PointIndexSet.PointLayout.I), 0.0f),
            new FaceTrackConfig(90, "lip_top", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(81, PointIndexSet.PointLayout.I), 0.0f),

            new FaceTrackConfig(91, "lip_bottom", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(82, PointIndexSet.PointLayout.I), 0.0f),
            new FaceTrackConfig(92, "lip_bottom", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(83, PointIndexSet.PointLayout.I), 0.0f),
            new FaceTrackConfig(93, "lip_bottom", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(84, PointIndexSet.PointLayout.I), 0.0f),
            new FaceTrackConfig(94, "lip_bottom", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(85, PointIndexSet.PointLayout.I), 0.0f),
            new FaceTrackConfig(95, "lip_bottom", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(86, PointIndexSet.PointLayout.I), 0.0f),

            new FaceTrackConfig(96, "lip_top", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(87, PointIndexSet.PointLayout.I), 0.0f),
            new FaceTrackConfig(97, "lip_top", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(88, PointIndexSet.PointLayout.I), 0.0f),
            new FaceTrackConfig(98, "lip_top", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(89, PointIndexSet.PointLayout.I), 0.0f),
            new FaceTrackConfig(99, "lip_top", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(90, PointIndexSet.PointLayout.I), 0.0f),
            new FaceTrackConfig(100, "lip_top", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(91, PointIndexSet.PointLayout.I), 0.0f),

            new FaceTrackConfig(101, "lip_bottom", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(92, PointIndexSet.PointLayout.I), 0.0f),
            new FaceTrackConfig(102, "lip_bottom", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(93, PointIndexSet.PointLayout.I), 0.0f),
            new FaceTrackConfig(103, "lip_bottom", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(94, PointIndexSet.PointLayout.I), 0.0f),

            new FaceTrackConfig(104, "left_pupil", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(42, 48, PointIndexSet.PointLayout.L), 0.5f),

            new FaceTrackConfig(105, "right_pupil", FaceTrackPointType.ACFaceTrackPoint95, new PointIndexSet(54, 60, PointIndexSet.PointLayout.L), 0.5f),

    };

    /**
     * Mean of the first count points; the array must hold at least that many. A count of 0 returns
     * the origin instead of dividing by zero. Example: (0,0), (2,0), (2,4) and (0,4) average to
     * (1,2).
     */
    private PointF averagePoint(PointF[] points, int count) {
        PointF avg = new PointF(0.0f, 0.0f);
        if (count == 0) {
            return avg;
        }

        for (int j = 0; j < count; ++j) {
            avg.x += points[j].x;
            avg.y += points[j].y;
        }
        avg.x /= count;
        avg.y /= count;
        return avg;
    }

    /**
     * Resolves each int param of the filter into one point and passes it to setPointUniform
     * together with the face size. Each value picks an ITEM_TABLE row, and its layout decides the
     * method: with only index0 set, that landmark is taken as is; with index0 and index1, the two
     * are interpolated by the row's weight; with all four set, they are averaged. Does nothing
     * when the filter or its map is null.
     */
    public void applyPoints(UniformFilter uniformFilter, PointF[] uniformPoints, int faceWidth, int faceHeight) {
        if (uniformFilter == null || uniformFilter.getIntParams() == null) {
            return;
        }

        Map<String, Integer> uniformMap = uniformFilter.getIntParams();
        for (Map.Entry<String, Integer> entry : uniformMap.entrySet()) {
            String paramStr = entry.getKey();
            Integer tableIndex = entry.getValue();
            PointIndexSet pointSet = ITEM_TABLE[tableIndex].layout;
            PointF point = new PointF(0.0f, 0.0f);
            float weight = ITEM_TABLE[tableIndex].weight;

            // A negative index0 ends the loop at once, so no further entries are applied in this
            // call; HashMap iteration order decides which entries those are.
            if (pointSet.index0 < 0) {
                break;
            }
            // find index for 'locationXXX'
            if (pointSet.index1 < 0) {
                // point now refers to the caller's own PointF in uniformPoints rather than to a
                // new object.
                point = uniformPoints[pointSet.index0];
            } else {
                // Weight 0 gives index0's point and weight 1 gives index1's. For example, (10,20)
                // and (30,40) at weight 0.5 give (20,30).
                if (pointSet.index2 < 0) {
                    // interpolate between the two points by weight
                    point.x = uniformPoints[pointSet.index0].x + (uniformPoints[pointSet.index1].x - uniformPoints[pointSet.index0].x) * weight;
                    point.y = uniformPoints[pointSet.index0].y + (uniformPoints[pointSet.index1].y - uniformPoints[pointSet.index0].y) * weight;

                } else {
                    // Averaging needs all four indices, and the four landmarks count equally.
                    if (pointSet.index3 >= 0) {
                        PointF[] tempPoints = new PointF[]{
                                uniformPoints[pointSet.index0], uniformPoints[pointSet.index1], uniformPoints[pointSet.index2], uniformPoints[pointSet.index3]
                        };
                        point = averagePoint(tempPoints, tempPoints.length);
                    }
                }
            }
            // The map key, such as location0 or p_nose, names the uniform being set.
            uniformFilter.setPointUniform(point, paramStr, faceWidth, faceHeight);
        }
    }
}
