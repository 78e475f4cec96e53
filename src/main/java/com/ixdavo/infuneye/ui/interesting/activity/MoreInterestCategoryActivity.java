/*
 * Shows a grid of category names passed in by the caller, with one index marked as selected. A tap
 * returns the tapped position with RESULT_OK and closes the screen. The close button finishes
 * without setting a result, so the caller gets the default RESULT_CANCELED.
 */
package com.ixdavo.infuneye.ui.interesting.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.base.BaseDatabindActivity;
import com.ixdavo.infuneye.databinding.MoreIntersetCatActivityBinding;
import com.ixdavo.infuneye.ui.interesting.adapter.IntersetingCategoryGridAdapter;

import java.util.ArrayList;

public class MoreInterestCategoryActivity extends BaseDatabindActivity<MoreIntersetCatActivityBinding> {

    /**
     * Result extra that holds the tapped grid position, which is an index into the list the caller
     * passed in.
     */
    public final static String SELECT_CATEGORY_POSITION_KEY = "SELECT_CATEGORY_POSITION_KEY";
    public final static String INIT_SELECT_CATEGORYLIST_KEY = "INIT_SELECT_CATEGORYLIST_KEY";//string list
    public final static String INIT_SELECT_CATEGOR_INDEX_KEY = "INIT_SELECT_CATEGOR_INDEX_KEY";//selected index

    @Override
    protected void initView() {
        Intent intent = getIntent();
        ArrayList<String> categoryList = intent.getStringArrayListExtra(INIT_SELECT_CATEGORYLIST_KEY);
        // If the caller gives no index, the first category is marked.
        int indexSelected = intent.getIntExtra(INIT_SELECT_CATEGOR_INDEX_KEY, 0);
        viewBinding.gridView.setAdapter(new IntersetingCategoryGridAdapter(this, categoryList, indexSelected));
    }

    @Override
    protected void initListener() {
        viewBinding.layoutIvCanser.setOnClickListener(this);
        viewBinding.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent resultIntent = new Intent();
                resultIntent.putExtra(SELECT_CATEGORY_POSITION_KEY, position);
                setResult(RESULT_OK, resultIntent);
                finish();
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.more_interset_cat_activity;
    }

    @Override
    public void onClick(View v) {
        // Closes without setting a result.
        if (v.getId() == R.id.layout_iv_canser)
            finish();
    }
}
