/*
 * An image view that holds an album account and an optional timer-driven slideshow. Each of
 * setWeiBo, setImageUrl and setAccount stops any running slideshow and re-enables downloading;
 * setAccount also clears the background and the image. startSlideshow creates one timer only when
 * slideCount is positive, and stopSlideshow cancels it so it can be started again. destroy stops
 * the timer and drops the handler, which silences sendDownloadProgress. getAlbumImage picks an
 * album image URL from the account; it requires albumsAccount to be set, because it dereferences
 * it without a check.
 */
package com.gallavia.ksing.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.gallavia.ksing.bean.Account;
import com.gallavia.ksing.bean.WeiBo;
import com.gallavia.ksing.utils.Logger;
import com.gallavia.ksing.utils.NetworkUtils;

import java.util.List;
import java.util.Random;
import java.util.Timer;

public class PlayImageView extends AppCompatImageView {
    protected static final String TAG = "PlayImageView";

    Handler handler  = new SlideHandler(this);
    Account     albumsAccount;


    private Timer								slideTimer;
    int slideCount = 0;
    private List<String> imageList;
    int currentIndex=0;

    public boolean isCanDownload() {
        return canDownload;
    }

    public void setCanDownload(boolean canDownload) {
        this.canDownload = canDownload;
    }

    /**
     * Reset to true by each of the three setters.
     */
    private boolean								canDownload = true;

    public Account getAlbumsAccount() {
        return albumsAccount;
    }

    protected static final int					MODE_FIRST	= 0;

    protected static final int					MODE_SECOND	= 1;

    public PlayImageView(final Context context) {
        super(context);

    }



    /**
     * @see android.widget.ImageView#ImageView(android.content.Context, android.util.AttributeSet)
     */
    public PlayImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

    }

    public PlayImageView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

    }

    public void setWeiBo(final WeiBo weiBo) {
        canDownload = true;
        stopSlideshow();
        this.bindWeiBo(weiBo);

    }


    public void setImageUrl(final String url) {
        stopSlideshow();
        canDownload = true;

    }

    public void setAccount(final Account albumsAccount) {
        stopSlideshow();
        this.albumsAccount = albumsAccount;
        canDownload = true;

        // 清背景图片
        this.setBackgroundDrawable(null);
        this.setImageBitmap(null);

    }

    private void bindWeiBo(final WeiBo weiBo) {
    }





    private String getAlbumImage(int index) {
        if (albumsAccount.albums.size() == 0) {
            return null;
        }
        else
        {
            // 网络类型为0且相册多于3张时，只在前3张中随机选取
            if (NetworkUtils.networkType == 0 && albumsAccount.albums.size() > 3) {
                // On network type 0 with more than three albums, the passed index is ignored and
                // one of the first three is chosen at random. Otherwise index 7 with 5 albums
                // gives 2; an empty list returns null.
                index = new Random().nextInt(3);
            }
            else
            {
                index = index % albumsAccount.albums.size();
            }
            return albumsAccount.albums.get(index).image;
        }
    }

    private void updateAlbumIndex(final int index) {
        if (albumsAccount.albums.size() == 0) {
            return;
        }
        final int result = index % albumsAccount.albums.size();
    }

    private void checkAlbums(final Account account) {
        if (account.albums.size() == 0) {
            return;
        }
    }




    final void startSlideshow() {
        // Only one timer exists at a time; while slideCount is 0, no slideshow starts.
        if (slideTimer == null) {
            if (slideCount > 0) {
                slideTimer = new Timer();
                // The task runs on the Timer's own thread, first immediately and then every 5000
                // ms.
                slideTimer.schedule(new PlayImageRotateTask(this), 0, 5000);
            }
        }
    }

    public void stopSlideshow() {
        if (slideTimer != null) {
            slideTimer.cancel();
            // Nulling the field lets startSlideshow create a fresh timer, since a cancelled Timer
            // cannot be rescheduled.
            slideTimer = null;
        }
    }


    public void destroy() {
        Logger.error(TAG, "destory: " + this);
        stopSlideshow();
        // Once the handler is gone, sendDownloadProgress sends nothing.
        handler = null;
    }



    private void sendDownloadProgress(final int mode, final float progress) {
        if(handler != null)
        {
            final Message msg = handler.obtainMessage();
            msg.what = mode;
            // what carries MODE_FIRST or MODE_SECOND, and the progress is truncated, so 42.7
            // becomes 42.
            msg.arg1 = (int) progress;
            Logger.error(TAG, "downprogress" + msg.arg1 + "=" + progress);
            if (handler != null) {
                handler.sendMessage(msg);
            }
        }

    }

}
