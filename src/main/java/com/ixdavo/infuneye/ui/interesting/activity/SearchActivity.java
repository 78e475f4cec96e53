/*
 * Search entry screen that prefills the box from a "searchKey" extra and lists saved history terms
 * as tappable chips. A term reaches doSearch from the keyboard's search action or from a history
 * tap. doSearch records the term through setting, starts SearchResultActivity with it, and closes
 * this screen. onResume reloads the history each time the screen shows.
 */
package com.ixdavo.infuneye.ui.interesting.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.base.BaseDatabindActivity;
import com.ixdavo.infuneye.databinding.ActivitySearchBinding;
import com.ixdavo.infuneye.interfaces.DialogConfirmListener;
import com.ixdavo.infuneye.util.StringHelper;
import com.ixdavo.infuneye.widget.AlertDialogUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseDatabindActivity<ActivitySearchBinding> {

    private List<String> hisList = new ArrayList<>();
    private String content;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        content = getIntent().getStringExtra("searchKey");
        if (!StringHelper.isEmpty(content)){
            viewBinding.etSearch.setText(content);
            // Puts the cursor after the prefilled text.
            viewBinding.etSearch.setSelection(content.length());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume; the chips are rebuilt only when the list is non-empty.
        hisList = setting.getSearchList();
        if (hisList!=null && hisList.size()>0){
            setHistory(hisList);
        }
    }

    /**
     * Each chip's tag holds its term, which onClick reads back under R.id.tv_history.
     */
    private void setHistory(List<String> mLit ){
        viewBinding.flHistory.removeAllViews();
        for (String s:mLit){
            LinearLayout item = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.text_history,null);
            TextView tv = item.findViewById(R.id.tv_history);
            tv.setText(s);
            tv.setTag(s);
            tv.setOnClickListener(this);
            // The TextView is detached from its inflated LinearLayout wrapper, because a view that
            // already has a parent cannot be added to another layout. The wrapper itself is then
            // discarded.
            item.removeAllViews();
            viewBinding.flHistory.addView(tv);
        }
    }

    /**
     * Builds chips into flHot the same way setHistory fills flHistory, detaching each TextView
     * from its wrapper and tagging it with its term.
     */
    private void setHot(List<String> mLit ){
        viewBinding.flHot.removeAllViews();
        for (String s:mLit){
            LinearLayout item = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.text_hot,null);
            TextView tv = item.findViewById(R.id.tv_hot);
            tv.setText(s);
            tv.setTag(s);
            tv.setOnClickListener(this);
            item.removeAllViews();
            viewBinding.flHot.addView(tv);
        }
    }

    @Override
    protected void initListener() {
        viewBinding.tvCancle.setOnClickListener(this);
        viewBinding.tvClear.setOnClickListener(this);
        viewBinding.ivDelete.setOnClickListener(this);
        viewBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                //判断是否是搜索键
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索

                    String key = viewBinding.etSearch.getText().toString().trim();
                    // The key is trimmed, so whitespace-only input reaches the empty check in
                    // doSearch.
                    doSearch(key);
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
        viewBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only while the box holds text.
                if (s.toString().isEmpty()){
                    viewBinding.ivDelete.setVisibility(View.GONE);
                }else {
                    viewBinding.ivDelete.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void doSearch(String key){
        if (key.isEmpty()){
            showToast("搜索内容不能为空");
            return;
        }
        // Records the term through setting before leaving, so it can appear in history on a later
        // visit.
        setting.setSeekPask(key);
        Bundle b = new Bundle();
        b.putString("search",key);
        startActivity(SearchResultActivity.class,b);
        // Finishing here means Back from the results does not return to this screen.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.tv_clear:
                new AlertDialogUtils(mContext).show("是否清除历史记录？", new DialogConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Stored history and the shown chips are cleared only after the user
                        // confirms the dialog.
                        setting.delSeekPask();
                        viewBinding.flHistory.removeAllViews();
                    }
                });
                break;
            case R.id.iv_delete:
                viewBinding.etSearch.setText("");
                viewBinding.ivDelete.setVisibility(View.GONE);
                break;
            case R.id.tv_history:
                String str = ((TextView)v).getTag().toString().trim();
               /**
                 * 搜索
                 */
                doSearch(str);
                break;
        }
    }
}
