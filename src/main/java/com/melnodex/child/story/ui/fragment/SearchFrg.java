/*
 * Builds the search entry screen: the input box, its buttons and a child SearchResultFrg. It also
 * keeps a keyword history in AppPrefs, which feeds the drop-down suggestions. doSearch hides the
 * keyboard, handles the deviceid code, checks the network and rejects blank input, then saves the
 * keyword and passes it to resultFrg.search. History is stored as one "|"-joined string and
 * reloaded into historyList after each change, with AppConstants.TIP_CLEAR_HISTORY added as the
 * last suggestion. The result fragment is attached in createView and starts loading in onStart.
 */
package com.melnodex.child.story.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;

import com.melnodex.child.story.AppContext;
import com.melnodex.child.story.R;
import com.melnodex.child.story.data.codec.FormatUtils;
import com.melnodex.child.story.ui.controller.FragmentNavigator;
import com.melnodex.child.story.util.AppConstants;
import com.melnodex.child.story.util.NetworkStateUtil;
import com.melnodex.common.util.StringUtils;
import com.melnodex.base.util.AppPrefs;
import com.melnodex.core.util.ToastUtil;
import com.melnodex.ui.utils.ViewFinder;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索入口主要负责ui交互，搜索具体实现交给SearchResultFrg
 *
 */
public class SearchFrg extends BaseTitleFrg implements View.OnClickListener
{

    /**
     * Given to resultFrg in initResultFragment.
     */
    private SearchResultFrg.SearchListener resultListener = new SearchKeywordListener(this);

    public static SearchFrg newInstance() {
        SearchFrg fragment = new SearchFrg();
        return fragment;
    }

    @Override
    protected View createView(ViewGroup container) {
        View v = getInflater().inflate(R.layout.fragment_search, container, false);
        finder = new ViewFinder(v);
        // Needs finder from the line above, and must run before updateSuggestions, which sets its
        // adapter on inputEdit.
        initInputView();
        finder.findView(R.id.iv_left_btn).setOnClickListener(this);
        finder.findView(R.id.iv_right_btn).setOnClickListener(this);
        initResultFragment();
        updateSuggestions(loadHistory());
        return v;
    }

    private TextWatcher inputWatcher = new SearchTextWatcher(this);

    private AdapterView.OnItemClickListener suggestClickListener = new SearchSuggestionClickListener(this);
    private View.OnFocusChangeListener focusListener = new SearchFocusChangeListener(this);

    AutoCompleteTextView inputEdit = null;

    private ImageView clearButton;

    private ArrayAdapter<String> suggestAdapter;

    private static String historyKey = "key_history_keyword";

    /**
     * Null when there is no history; otherwise the saved keywords, oldest first, followed by the
     * clear-history tip.
     */
    List<String> historyList;

    private void initInputView() {
        inputEdit = (AutoCompleteTextView) finder.findView(R.id.search_input_edit);
        inputEdit.setOnItemClickListener(suggestClickListener);
        inputEdit.setOnFocusChangeListener(focusListener);
        // AutoCompleteTextView treats a threshold of 0 or less as 1; the drop-down for an empty
        // box comes from showDropDown in onClick.
        inputEdit.setThreshold(0);
        inputEdit.addTextChangedListener(inputWatcher);
        inputEdit.setOnClickListener(this);
        inputEdit.setOnEditorActionListener(new SearchEditorActionListener(this));

        clearButton = (ImageView) finder.findView(R.id.search_clear_btn);
        clearButton.setOnClickListener(this);
        Button searchBtn = (Button) finder.findView(R.id.search_btn);
        if (searchBtn != null) {
            searchBtn.setOnClickListener(this);
        }

        // A push launch fills in its keyword instead of focusing the box. The text watcher is
        // already attached at this point, so it sees that text.
        if (mediaNode != null && mediaNode.frmPath.equals("push")){
            String keyword = mediaNode.searchKey;
            inputEdit.setText(keyword);
        }else if (autoFocusPending){
            autoFocusPending = false;
            inputEdit.requestFocus();
            showSoftInput(0, inputEdit);
        }
    }
    @Override
    protected boolean isSearchMode(){
        return true;
    }

    void doSearch(View v) {
        FormatUtils.hideSoftInput(getActivity(), v);
        // This check comes before the network check, so the code also works offline; the keyboard
        // has already been hidden even if the search stops here.
        if (handleDeviceIdCode()){
            return;
        }
        if (!NetworkStateUtil.isNetworkAvailable()) {
            ToastUtil.show(AppConstants.TIP_SEARCH_NONETWORK);
            return;
        }
        // Input is trimmed before the test, so whitespace alone counts as empty.
        if (inputEdit.getText() == null || inputEdit.getText().toString().trim().equals("")) {
            ToastUtil.show(AppConstants.TIP_SEARCH_TIP);
            return;
        }
        String keyword = inputEdit.getText().toString().trim();
        saveHistory(keyword);
        resultFrg.search(keyword, 32);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            default:
                break;
            case R.id.iv_left_btn:
                // The result fragment gets the back press first; only a false return from
                // setupContentView closes the search screen.
                if (!resultFrg.setupContentView()) {
                    FragmentNavigator.goBackFrom(getHostActivity());
                }
                break;
            case R.id.iv_right_btn:
                doSearch(v);
                break;
            case R.id.search_input_edit:
                // The drop-down opens on tap only when some history exists.
                if (historyList != null && historyList.size() != 0) {
                    try {
                        inputEdit.showDropDown();
                    } catch (Exception e) {
                    }
                }
                break;

            case R.id.history_clear_btn:
                clearHistory();
                break;

            case R.id.search_clear_btn:
                inputEdit.setText("");
                break;
        }
    }

    private String[] suggestions = null;

    /**
     * Keeps the given list and appends the tip to it, so ["a","b"] yields the suggestions
     * ["a","b",tip]. Null or empty input removes the adapter and clears both fields.
     */
    private void updateSuggestions(List<String> list) {
        historyList = list;
        if (null == historyList || historyList.size() == 0) {
            inputEdit.setAdapter(null);
            historyList = null;
            suggestions = null;
            return;
        }
        // Because the tip is stored in historyList itself, saveHistory's contains check also
        // matches the tip text.
        historyList.add(AppConstants.TIP_CLEAR_HISTORY);
        suggestions = new String[historyList.size()];
        for (int loop1 = 0; loop1 < historyList.size(); loop1++) {
            suggestions[loop1] = new String(historyList.get(loop1));
        }
        suggestAdapter = new ArrayAdapter<>(getActivity(),
                R.layout.auto_textview_item, suggestions);
        inputEdit.setAdapter(suggestAdapter);
    }

    private boolean autoFocusPending = true;

    /**
     * One result fragment per SearchFrg instance, created at construction and reused each time
     * initResultFragment runs.
     */
    SearchResultFrg resultFrg = SearchResultFrg.setupEmptyView();

    /**
     * The result page is made with autoLoad off: once its views exist, its first load (the hot
     * keywords while no keyword is given) starts here.
     */
    @Override
    public void onStart() {
        super.onStart();
        resultFrg.loadData();
    }

    private void initResultFragment() {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_NONE);
        if (mediaNode != null) {
            Bundle arg = mediaNode.toBundle("search", 0);
            // Arguments are set only when a mediaNode exists; otherwise the result fragment keeps
            // whatever it already had.
            resultFrg.setArguments(arg);
        }
        ft.replace(R.id.fragment_container, resultFrg);
        // Unlike a plain commit, this does not throw after the activity has saved its state, but
        // the replace may then be lost on restore.
        ft.commitAllowingStateLoss();
        // commit only schedules the transaction, so the listener is in place before the result
        // fragment runs.
        resultFrg.setSearchListener(resultListener);
    }

    void saveHistory(String keyword) {
        if (StringUtils.isEmpty(keyword))
            return;
        // Keywords already in history are not stored again.
        if (null != historyList && historyList.contains(keyword))
            return;
        String temp = AppPrefs.getString(historyKey, "");
        // Each save prepends "|": saving "a" then "b" stores "|a|b"; the split skips the empty entry.
        temp = temp + "|" + keyword;
        AppPrefs.putString(historyKey, temp);
        // Rebuilds the suggestions from storage, so the tip is appended to a fresh list.
        updateSuggestions(loadHistory());
    }
    final void clearHistory() {
        AppPrefs.putString(historyKey, "");
        updateSuggestions(null);
    }
    /**
     * Returns an empty list, never null, when nothing is stored; updateSuggestions handles empty
     * the same way as null. A stored "|x||y" gives ["x","y"].
     */
    private List<String> loadHistory() {
        List<String> list = new ArrayList<>();
        String temp = AppPrefs.getString(historyKey, "");
        if (!StringUtils.isEmpty(temp)) {
            String[] tempStrs = temp.split("\\|");
            for (String item : tempStrs) {
                // the first save leaves an empty entry before its "|"
                if (!StringUtils.isEmpty(item)) {
                    list.add(item);
                }
            }
        }
        return list;
    }

    // Typing "deviceid" shows the device's Android id instead of searching.
    final boolean handleDeviceIdCode(){
        // The match ignores case but not spaces, so "DeviceID" matches and " deviceid" does not.
        if (inputEdit.getText() != null && "deviceid".equalsIgnoreCase(inputEdit.getText().toString())){
            inputEdit.setText(AppContext.ANDROID_ID);
            return true;
        }
        return false;
    }

    /**
     * Editable is a CharSequence; this overload is chosen when the argument's static type is
     * Editable. Both overloads hide the button for empty text.
     */
    void updateClearButton(Editable s) {
        final boolean hasText = s.length() > 0;
        setClearButtonVisible(hasText);
    }
    void updateClearButton(CharSequence s) {
        final boolean hasText = s.length() > 0;
        setClearButtonVisible(hasText);
    }
    private void setClearButtonVisible(boolean show){
        if (show){
            clearButton.setVisibility(View.VISIBLE);
            clearButton.setClickable(true);
        }else{
            clearButton.setVisibility(View.GONE);
            // The hidden button is also made non-clickable.
            clearButton.setClickable(false);
        }
    }

    /**
     * Set in createView; initInputView reads views through it.
     */
    private ViewFinder finder;

}
