/*
 * Shows one page of faces as a grid and keeps a single zip selected across all pages. newInstance
 * hands in the page index, the face list shared by every page, the previous selection type and the
 * current page index. onCreateView then copies this page's zips into a ChangeFaceAdapter. A click
 * clears isSelect on every zip of every face before marking one, and reports the result to the
 * SelectionListener. When a download finishes, onFinish checks the file's MD5 and posts DOWN_OVER
 * so StarHandler redraws the grid.
 */
package com.gallavia.ksing.changeface;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.gallavia.ksing.R;
import com.gallavia.ksing.bean.ChangeFaceList;
import com.gallavia.ksing.download.DownloadListener;
import com.gallavia.ksing.utils.Logger;
import com.gallavia.ksing.utils.StorageUtil;
import com.gallavia.ksing.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class ChangeFacePageStar extends Fragment implements AdapterView.OnItemClickListener, DownloadListener {

    private static final String TAG = "ChangeFacePageStar";
    ChangeFaceAdapter adapter;
    /**
     * Zips tracked by tokenId: onFinish drops the entries for a verified download, and StarHandler
     * drops them on DOWN_ERROR.
     */
    List<ChangeFaceList.Content.Result.Face.Zip> selectedZips = new ArrayList<ChangeFaceList.Content.Result.Face.Zip>();
    public static final int DOWN_OVER = 1000;
    public static final int DOWN_START = 1001;
    public static final int DOWN_ERROR = 1002;
    private GridView gridView;
    private int pageIndex;
    private List<ChangeFaceList.Content.Result.Face> faces;
    private View rootView;
    /**
     * The no-argument Handler constructor binds to the looper of the thread that builds the
     * fragment, so messages sent from onFinish are handled there.
     */
    private Handler handler = new StarHandler(this);
    private SelectionListener listener;
    private int currentIndex;
    private int selectedType=-1;//上一个选中
    /**
     * faces is held by reference, so isSelect changes made on this page are visible to every page
     * sharing that list.
     */
    public static ChangeFacePageStar newInstance(int pageIndex, List<ChangeFaceList.Content.Result.Face> faces
            , int selectedType, int currentIndex) {
        ChangeFacePageStar fragment = new ChangeFacePageStar();
        fragment.pageIndex = pageIndex;
        fragment.faces = faces;
        fragment.selectedType=selectedType;
        fragment.currentIndex=currentIndex;
        return fragment;
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_changeface_page_star, container, false);
        initViews();
        bindFaces();
        Logger.error(TAG, "onCreateView this: " + this);
        return rootView;
    }

    private void initViews() {
        gridView = (GridView) rootView.findViewById(R.id.gv_star);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new ChangeFaceAdapter(getActivity());
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
    }

    /**
     * Needs pageIndex below faces.size(); a null or empty list leaves the grid empty.
     */
    private void bindFaces() {
        if (faces != null && faces.size() >= 1) {
            adapter.replaceZips(faces.get(pageIndex).zips);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (adapter.zips.get(position).type) {
            case ChangeFaceAdapter.DEFAULT:
                // Clears isSelect on the zips of every page, not just this one, so no other page
                // keeps a selection.
                for (int i=0;i<faces.size();i++){
                    for (int k=0;k<faces.get(i).zips.size();k++){
                        faces.get(i).zips.get(k).isSelect=false;
                    }
                }
                adapter.zips.get(position).isSelect=true;

                // Reports null, as the deselect path below does, so the listener learns that no
                // star zip is chosen.
                notifyZipSelected(null);
                adapter.notifyDataSetChanged();
                break;
            case ChangeFaceAdapter.ESPECIAL:

                if (listener != null) {
                    listener.onEspecialClick();
                }
                break;
            case ChangeFaceAdapter.STAR:
                if (adapter.zips.get(position).isSelect) {
                    // Clicking the selected star deselects it and falls back to the default entry
                    for (int i=0;i<faces.size();i++){
                        for (int k=0;k<faces.get(i).zips.size();k++){
                            faces.get(i).zips.get(k).isSelect=false;
                        }
                    }
                    // Picks the fallback item. On the current page with DEFAULT (1) as the
                    // previous type, item 1 is selected, otherwise item 0. For example, pageIndex
                    // 2, currentIndex 2 and selectedType 1 select item 1, while pageIndex 0 with
                    // currentIndex 2 selects item 0. The first case needs at least two items in
                    // the adapter.
                    if(pageIndex==currentIndex && selectedType==ChangeFaceAdapter.DEFAULT){
                        adapter.zips.get(1).isSelect=true;
                    }else {
                        adapter.zips.get(0).isSelect=true;
                    }
                    notifyZipSelected(null);
                    adapter.notifyDataSetChanged();
                    break;
                }
                // Status 0 goes to locateZip, status 2 selects the zip, and any other status, such
                // as 1 while the cell shows progress, does nothing.
                switch (adapter.zips.get(position).status) {
                    case 0:
                        // The zip taken from faces at this position is the same object as
                        // adapter.zips at that position, because replaceZips copied references
                        // from this page's list.
                        locateZip(faces.get(pageIndex).zips.get(position));
                        break;
                    case 2:
                        for (int i=0;i<faces.size();i++){
                            for (int k=0;k<faces.get(i).zips.size();k++){
                                faces.get(i).zips.get(k).isSelect=false;
                            }
                        }
                        adapter.zips.get(position).isSelect=true;
                        notifyZipSelected(adapter.zips.get(position));
                        adapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }

                break;
        }
    }

    private void notifyZipSelected(ChangeFaceList.Content.Result.Face.Zip zip) {
        if (listener != null) {
            listener.onZipChosen(zip);
        }
    }

    /**
     * Returns at the first entry in selectedZips whose id equals the zip's id.
     */
    private void locateZip(ChangeFaceList.Content.Result.Face.Zip zip) {
        int i = 0;
        while (i < selectedZips.size()) {
            if (selectedZips.get(i).id == zip.id) {
                return;
            }
            i++;
        }
    }

    @Override
    public void onWaiting(long tokenId) {

    }

    @Override
    public void onStart(long tokenId) {

    }

    @Override
    public void onProgress(long tokenId, double rate, long speed) {


    }

    @Override
    public void onPause2(long tokenId) {


    }

    @Override
    public void onResume(long tokenId) {

    }

    @Override
    public void onCancel(long tokenId) {

    }

    @Override
    public void onFinish(long tokenId) {
        // Each zip with this tokenId is checked against the file <change-face dir>/Star/<id>.zip,
        // and only an MD5 match sets status 2 so the cell hides its indicator.
        for (int i = 0; i < adapter.zips.size(); i++) {
            if (adapter.zips.get(i).tokenId == tokenId) {
                File file = new File(String.format("%s/%s", StorageUtil.getChangeFaceDir(), "Star"), String.format("%s.zip", adapter.zips.get(i).id));
                if (adapter.zips.get(i).md5.equals(FileUtils.computeMd5(file))) {
                    adapter.zips.get(i).status = 2;
                    for (int k = 0; k < selectedZips.size(); k++) {
                        if (selectedZips.get(k).tokenId == tokenId) {
                            selectedZips.remove(k);
                            // Steps back after a removal so the element shifted into slot k is
                            // also checked.
                            k--;
                        }
                    }
                }
            }
        }
        // Sent even when nothing matched; the adapter redraw happens on the handler's thread
        // rather than here.
        handler.sendEmptyMessage(DOWN_OVER);
    }

    @Override
    public void onError(long tokenId) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued DOWN_OVER or DOWN_ERROR messages so StarHandler does not touch the adapter
        // after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
        Logger.error(TAG, "onDestroy this: " + this);
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.error(TAG, "onPuause this: " + this);
    }

    /**
     * 每次选择要通知
     */
    public interface SelectionListener {

        void onEspecialClick();

        void onZipChosen(ChangeFaceList.Content.Result.Face.Zip zip);
    }
}
