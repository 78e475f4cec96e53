/*
 * Lets the user report an item identified by the "id" extra. On start it fetches the list of
 * report reasons, renders one tappable row per reason, and toggles a reason's selected flag on
 * each tap. The header's tv_ex action gathers the selected reason codes plus optional free text
 * and submits them. Both requests put the header from getHeadEntity, and for the report a body,
 * into requestDto, then serialize it to JSON under the "yfy_data" key of the shared map. Network
 * work runs on the io scheduler and results are handled on the main thread.
 */
package com.ixdavo.infuneye.ui.interesting.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.base.BaseDatabindActivity;
import com.ixdavo.infuneye.databinding.ActivityReportBinding;
import com.ixdavo.infuneye.dto.CommonParamsDto;
import com.ixdavo.infuneye.dto.ReportDto;
import com.ixdavo.infuneye.dto.RequestDto;
import com.ixdavo.infuneye.entity.CodeResult;
import com.ixdavo.infuneye.network.ApiManager;
import com.ixdavo.infuneye.util.DebugLog;
import com.ixdavo.infuneye.util.JsonUtils;
import com.ixdavo.infuneye.util.StringHelper;
import com.ixdavo.infuneye.viewObject.ApiResponseBody;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReportActivity extends BaseDatabindActivity<ActivityReportBinding> {

    /**
     * Item id from the launching Intent, sent as goodsId in the report.
     */
    private String id ;
    /**
     * Report reasons in server order; each row's tag is its index in this list, so rows and
     * entries must stay aligned.
     */
    private List<ReportDto> mLit= new ArrayList<>();
    /**
     * requestDto, map and paramsDto are shared by both requests, so each request clears the map
     * and sets the header again before sending.
     */
    RequestDto requestDto = new RequestDto();
    HashMap<String,String> map = new HashMap<>();
    CommonParamsDto paramsDto = new CommonParamsDto();
    @Override
    protected int getContentViewId() {
        return R.layout.activity_report;
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        viewBinding.layoutCommonHeader.tvTitle.setText("举报");
        viewBinding.layoutCommonHeader.rightText.setText("完成");
        getData();
    }

    @Override
    protected void initListener() {
        viewBinding.layoutCommonHeader.ivBack.setOnClickListener(this);
        viewBinding.layoutCommonHeader.tvEx.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_ex:
                report();
                break;
            case R.id.ll_item:
                LinearLayout ll= (LinearLayout) v;
                // The index was stored by setData. Selection state lives on the dto, and the check
                // mark view only mirrors it.
                int index = (int) ll.getTag();
                ReportDto dto = mLit.get(index);
                dto.setSelected(!dto.isSelected());
                TextView tvCheck = ll.findViewById(R.id.tv_check);
                tvCheck.setSelected(dto.isSelected());
                break;
        }
    }

    /**
     * 获取数据
     */
    private void getData() {
        map.clear();
        requestDto.setYfy_header(getHeadEntity());
        map.put("yfy_data", JsonUtils.getJsonFromObject(requestDto));
        ApiManager.getGoodsApi().reportCommentType(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<List<ReportDto>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to the base class's compositeDisposable.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBody<List<ReportDto>> listApiResponseBody) {
                        DebugLog.i("ReportActivity->onNext:" + listApiResponseBody.toString());
                        // Status 0 means success; only then, and only with a non-empty list, are
                        // the reasons appended and their rows built.
                        if (listApiResponseBody.getYfy_check().getStatus()==0){
                            List<ReportDto> data = listApiResponseBody.getResponseListData(new TypeToken<List<ReportDto>>() {
                            }.getType());
                            if(data!=null&&data.size()>0){
                                mLit.addAll(data);
                                setData();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only shows its message; the list stays empty and no
                        // rows appear.
                        showToast(e.getMessage());
                        DebugLog.i("ReportActivity->onNext:" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    private void report(){
        String types = "";
        boolean flag = false;
        // Joins the codes of the selected reasons with a trailing comma and strips ".0": codes
        // "1.0" and "3.0" give "1,3,".
        for (ReportDto dto : mLit){
            if (dto.isSelected()){
                flag = true;
                types+=dto.getCode().replace(".0","")+",";
            }
        }
        // Nothing is sent unless at least one reason is selected.
        if (!flag){
            showToast("请至少选择一项举报内容！");
            return;
        }
        map.clear();

        String content = viewBinding.etOther.getText().toString().trim();
        // Empty or whitespace-only text is not set as content.
        if (!StringHelper.isEmpty(content)){
            paramsDto.setContent(content);
        }
        paramsDto.setGoodsId(id);
        paramsDto.setType(types);
        requestDto.setYfy_header(getHeadEntity());
        requestDto.setYfy_body(paramsDto);
        map.put("yfy_data", JsonUtils.getJsonFromObject(requestDto));
        ApiManager.getGoodsApi().reportGood(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<CodeResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBody<CodeResult> listApiResponseBody) {
                        DebugLog.i("ReportActivity->onNext:=" + listApiResponseBody.toString());
                        // Status 0 means the report was accepted and the screen closes. Status
                        // 2001 returns RESULT_OK to the caller, closes, and shows the server's
                        // description. Any other status keeps the screen open and shows that
                        // description.
                        if (listApiResponseBody.getYfy_check().getStatus()==0){
                            showToast("举报成功！");
                            finishAnimActivity();
                        }else if (listApiResponseBody.getYfy_check().getStatus()==2001){
                            setResult(RESULT_OK);
                            finishAnimActivity();
                            showToast(listApiResponseBody.getYfy_check().getDesc());
                        }else {
                            showToast(listApiResponseBody.getYfy_check().getDesc());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                        DebugLog.i("ReportActivity->onError:=" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void setData(){
        // Clears the old rows first, so a rebuild does not duplicate them.
        viewBinding.llContent.removeAllViews();
        for (int i =0;i<mLit.size();i++){
            View v = LayoutInflater.from(this).inflate(R.layout.item_report,null);
            LinearLayout ll = v.findViewById(R.id.ll_item);
            TextView tv = (TextView) v.findViewById(R.id.tv_name);
            tv.setText(mLit.get(i).getMsg());
            // Tag i is the index read back in onClick under R.id.ll_item.
            ll.setTag(i);
            ll.setOnClickListener(this);
            viewBinding.llContent.addView(v);
        }
    }
}
