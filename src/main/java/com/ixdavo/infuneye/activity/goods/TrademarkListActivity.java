/*
 * Lets the user pick a brand for a category code. On start it loads the category's brands with an
 * empty name filter, and the keyboard search action reloads the list with the typed keyword.
 * Tapping a list item, or confirming a typed custom brand, returns a Trademark under "brand" and
 * finishes. Each search request is tagged with this activity.
 */
package com.ixdavo.infuneye.activity.goods;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.android.volley.VolleyError;
import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.activity.base.BaseActivity;
import com.ixdavo.infuneye.adapter.TrademarkAdapter;
import com.ixdavo.infuneye.model.Trademark;
import com.ixdavo.infuneye.model.TrademarkParent;
import com.ixdavo.infuneye.util.CommonUtil;
import com.ixdavo.infuneye.util.JsonUtil;
import com.ixdavo.infuneye.util.PromptUtil;
import com.ixdavo.infuneye.volley.VolleyRequest;
import com.ixdavo.infuneye.volley.VolleyResponse;
import com.ixdavo.infuneye.volley.VolleyUtil;

import java.util.HashMap;
import java.util.Map;

public class TrademarkListActivity extends BaseActivity implements TextView.OnEditorActionListener{

    /**
     * Extra keys: CAT_CODE is read from the starting intent, and BRAND carries the chosen
     * Trademark back.
     */
    public static final String CAT_CODE = "catCode";
    public static final String BRAND = "brand";

    @BindView(R.id.ed_search_trademark)
    EditText edSearchTrademark;
    @BindView(R.id.ed_custom_trademark)
    EditText edCustomTrademark;
    @BindView(R.id.listview)
    ListView listview;

    /**
     * Taken from the starting intent and sent with every search. It can be null if the extra is
     * absent.
     */
    private String catCode;

    private TrademarkAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trademark_list);
        ButterKnife.bind(this);
        catCode = getIntent().getStringExtra(CAT_CODE);
        edSearchTrademark.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        edSearchTrademark.setOnEditorActionListener(this);

        adapter = new TrademarkAdapter(this);
        listview.setAdapter(adapter);
        // The initial empty-name load never shows the "no brands" toast, because that toast needs
        // a non-empty brandName.
        searchBrand("");
    }

    /**
     * 搜索品牌
     */
    private void searchBrand(final String brandName){
        Map<String, String> params = new HashMap<>();
        params.put("catCode", catCode);
        params.put("brandName", brandName);
        VolleyRequest request = VolleyRequest.post("merchandise/searchBrandAjax.json", params, new VolleyResponse() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }

            @Override
            public void onResponse(String response) {
                TrademarkParent tp = JsonUtil.parseToObject(response, TrademarkParent.class);
                // The adapter gets a list only when the response has brands. On an empty or
                // unparseable result, the previous rows stay. For example, searching "abc" with no
                // hits keeps the old list and shows a toast, while an empty initial load shows
                // nothing. Request errors are ignored.
                if(tp != null && tp.categoryBrandList != null && !tp.categoryBrandList.isEmpty()){
                    adapter.setList(tp.categoryBrandList);
                }else{
                    if(!TextUtils.isEmpty(brandName)){
                        PromptUtil.toast(TrademarkListActivity.this, "没有相关品牌");
                    }
                }
            }
        });
        request.setTag(this);
        VolleyUtil.getInstance().addRequest(this, request);
    }

    @OnClick({R.id.header_left_icon, R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_icon:
                finish();
                break;
            case R.id.tv_ok:
                // An empty custom brand shows a prompt and keeps the screen open. Otherwise a new
                // Trademark built from the text is returned.
                String trademarkStr = CommonUtil.getEditTextContent(edCustomTrademark);
                if(TextUtils.isEmpty(trademarkStr)){
                    PromptUtil.toast(this, "请输入自定义品牌");
                    return;
                }
                setResult(RESULT_OK, new Intent().putExtra(BRAND, new Trademark(trademarkStr)));
                finish();
                break;
        }
    }

    @OnItemClick(R.id.listview)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id){
        // The item comes from the list's adapter; a null item leaves the screen open with no
        // result.
        Trademark trademark = (Trademark)parent.getItemAtPosition(position);
        if(trademark != null){
            setResult(RESULT_OK, new Intent().putExtra(BRAND, trademark));
            finish();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
        // Only the search action is consumed, by returning true. An empty keyword shows a prompt
        // instead of searching, and other actions return false for default handling.
        if(actionId == EditorInfo.IME_ACTION_SEARCH){
            //do search
            String str = CommonUtil.getEditTextContent(edSearchTrademark);
            if(TextUtils.isEmpty(str)){
                PromptUtil.toast(this, "请输入搜索关键词");
            }else{
                searchBrand(str);
            }
            return true;
        }
        return false;
    }
}
