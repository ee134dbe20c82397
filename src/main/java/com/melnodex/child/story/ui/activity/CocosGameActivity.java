/*
 * Hosts a Cocos2d-x game, taking the game directory, install source, VIP flag and rid from the
 * launching intent and handing the first three to a CocosHelper when the GL view is created. The
 * live instance is exposed through the static Instance field between onCreate and onDestroy, and
 * page start and end are reported to Umeng analytics on resume and pause.
 */
package com.melnodex.child.story.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.melnodex.base.log.Logger;
import com.melnodex.common.util.StringUtils;
import com.melnodex.child.story.thirdparty.cocos.CocosHelper;
import com.melnodex.child.story.thirdparty.cocos.NativeInteraction;
import com.umeng.analytics.MobclickAgent;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class CocosGameActivity extends Cocos2dxActivity {
    private String gameDir = "";
    private String source = "";
    private int vip=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.debug("cocosdebug", "onCreate");
        Intent intent = getIntent();
        if (null != intent) {
            // Extras are read before super.onCreate, since the Cocos2d-x superclass builds the
            // view in its onCreate and onCreateView needs gameDir by then.
            gameDir = intent.getStringExtra("game_dir");
            source = intent.getStringExtra("source");
            vip= intent.getIntExtra("vip",0);
            // The rid goes into a static on NativeInteraction, so the last started game's id is
            // the one left there.
            NativeInteraction.CURRENT_RID = intent.getIntExtra("rid",0);
        }
        super.onCreate(savedInstanceState);
        Instance = this;
    }

    @Override
    public boolean isTaskRoot() {
        // Always true, whatever the activity's real place in its task.
        return true;
    }

    public static CocosGameActivity Instance = null;

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Logger.debug("cocosdebug", "onCreateView");
        // setEGLConfigChooser( int redSize,int greenSize,int blueSize,int alphaSize,int depthSize,int stencilSize )
        Cocos2dxGLSurfaceView ret = new Cocos2dxGLSurfaceView(this);
        // A 565 color layout with no alpha channel, a 16-bit depth buffer and an 8-bit stencil
        // buffer.
        ret.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        CocosHelper cocosHelper = new CocosHelper();
        // Without a game directory the helper is left unconfigured.
        if(!StringUtils.isEmpty(gameDir)){
            cocosHelper.setDirPath(gameDir);
            cocosHelper.setProdStr(source);
            cocosHelper.setVip(vip);
        }
        return ret;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("CocosGameActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("CocosGameActivity");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Instance = null;
    }
}
