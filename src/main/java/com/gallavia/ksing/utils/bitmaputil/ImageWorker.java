/*
 * Decodes bitmaps from resources or files at reduced size, to fit a target width and height. Each
 * decode takes two passes: the first, with inJustDecodeBounds, reads only the image dimensions.
 * calculateInSampleSize then turns those into an integer subsampling factor, and the second pass
 * decodes at that factor. processBitmap is the hook that treats its data as a resource id and
 * decodes it at the stored imageWidth and imageHeight.
 */
package com.gallavia.ksing.utils.bitmaputil;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

/**
 * Decodes resource bitmaps sampled down to a requested size.
 */
public class ImageWorker extends ImageResizer {
    private static final String TAG = "ImageWorker";
    /**
     * The target size used by processBitmap, set by either constructor.
     */
    protected int imageWidth;
    protected int imageHeight;

    public ImageWorker(Context context, int imageWidth, int imageHeight) {
        super(context);
        setImageSize(imageWidth, imageHeight);
    }

    public ImageWorker(Context context, int width) {
        super(context);
        setSquareImageSize(width);
    }

    /**
     * 设置调整后的图片尺寸 由构造器调用 图片的高和宽
     */
    public void setImageSize(int width, int height) {
        imageWidth = width;
        imageHeight = height;
    }

    /**
     * Set the target image width and height.
     *
     * @param size 正方形的尺寸
     */
    public void setSquareImageSize(int size) {
        setImageSize(size, size);
    }

    /**
     * Samples down the bitmap and returns it from a resource id.
     */
    //解析资源图片
    private Bitmap decodeResourceBitmap(int resId) {
        //从一个给定的资源ID解析和调整Bitmap尺寸
        final Bitmap bitmap = decodeSampledBitmapFromResource(context.getResources(), resId, imageWidth, imageHeight);
        return bitmap;
    }

    @Override
    protected Bitmap processBitmap(Object data) {
        // The data is converted with String.valueOf and then parsed. An Integer or a numeric
        // String both work, while other input throws NumberFormatException.
        return decodeResourceBitmap(Integer.parseInt(String.valueOf(data)));
    }

    public static Bitmap decodeSampledBitmapFromResource(Resources res,
                                                         int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass fills only outWidth and outHeight and returns no bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth,
                reqHeight);
        // This must be reset, or the second decode would also return only the bounds.
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeResource(res, resId, options);
        return bitmap;
    }

    /**
     * 从一个给定的文件解析和调整Bitmap尺寸
     */
    public static synchronized Bitmap decodeSampledBitmapFromFile(
            String filePath, int reqWidth, int reqHeight) {
        // The method is static synchronized, so file decodes through it run one at a time across
        // all callers.
        BitmapFactory.Options options = new BitmapFactory.Options();
        //将这个属性设置为true可以让解析方法禁止为bitmap分配内存 返回值也不再是一个Bitmap对象， 而是null。
        //虽然Bitmap是null了，但是BitmapFactory.Options的outWidth、outHeight和outMimeType属性
        //都被赋值。这个技术可以让你读取一个BitmapFactory.Options的图像大小和类
        // 型再实例化一个Bitmap会消耗大量内存
        options.inJustDecodeBounds = true;
        // For a missing or unreadable file, the bounds come back as -1, so the size test fails and
        // the factor stays 1. The second decode then returns null.
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth,
                reqHeight);//获取缩放比例
        options.inJustDecodeBounds = false;
        // With inSampleSize n, each side is decoded at about 1/n of its size.
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        return bitmap;
    }

    /**
     * 相当于从大到小的缩放图片
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        //图片资源的高 宽
        final int height = options.outHeight;
        // Worked example: a 4000x100 image with a request of 200x100 starts from the shorter side,
        // round(100/100) = 1. The pixel cap is 200*100*2 = 40,000. The loop then raises the factor
        // while 400,000/n² exceeds the cap: n = 3 gives 44,444, and n = 4 gives 25,000, so the
        // result is 4.
        final int width = options.outWidth;
        int inSampleSize = 1;
        Log.i(TAG, "reqWidth:" + reqWidth + ",reqHeight:" + reqHeight);
        if (height > reqHeight || width > reqWidth) {//图片高宽大于请求尺寸
            if (width > height) {
                // The ratio uses the shorter side, which is height when the image is wider than it
                // is tall.
                inSampleSize = Math.round((float) height / (float) reqHeight);
            } else {
                inSampleSize = Math.round((float) width / (float) reqWidth);
            }
            final float totalPixels = width * height;
            final float totalReqPixelsCap = reqWidth * reqHeight * 2;
            // 计算最接近请求的高和宽 以及调整图片取样的尺寸
            while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                // A factor that rounded to 0 is lifted here, because dividing by 0 in float gives
                // Infinity, which is above the cap.
                inSampleSize++;
            }
        }
        return inSampleSize;
    }
}
