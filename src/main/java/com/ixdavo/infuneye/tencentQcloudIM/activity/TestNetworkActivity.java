package com.ixdavo.infuneye.tencentQcloudIM.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.base.BaseDatabindActivity;
import com.ixdavo.infuneye.databinding.ActivityConversationBinding;
import com.ixdavo.infuneye.entity.PersonalInfoResult;
import com.ixdavo.infuneye.network.vo.Resource;
import com.ixdavo.infuneye.util.DebugLog;
import com.ixdavo.infuneye.viewObject.ApiResponseBody;

public class TestNetworkActivity extends BaseDatabindActivity<ActivityConversationBinding> {

    private MeViewModel meViewModel;
    private String nullString;

    @Override
    protected void initView() {
        viewBinding.layoutCommonHeader.tvTitle.setText("测试重构接口");
        // The ViewModel is scoped to this activity, so the request is not sent again when the
        // activity is recreated.
        meViewModel = ViewModelProviders.of(this).get(MeViewModel.class);
        subscribeUi(meViewModel);
    }

    private void subscribeUi(MeViewModel meViewModel) {
        // The LiveData is bound to this activity's lifecycle, so callbacks arrive only while it is
        // started and stop when it is destroyed.
        meViewModel.getObservablePersonalInfoResult().observe(this, new Observer<Resource<ApiResponseBody<PersonalInfoResult>>>() {
            @Override
            public void onChanged(@Nullable Resource<ApiResponseBody<PersonalInfoResult>> apiResponseBodyResource) {
                // A null resource is ignored. A resource without data logs its status and message,
                // so failures still show up in the log.
                if (apiResponseBodyResource!=null){
                    if (apiResponseBodyResource.data!=null) {
                        DebugLog.i("TestNetworkActivity->onChanged打印:"+apiResponseBodyResource.data.toString());
                        DebugLog.i("TestNetworkActivity->onChanged请求状态:"+apiResponseBodyResource.status);
                    }else{
                        DebugLog.i("TestNetworkActivity->onChanged:打印空"+apiResponseBodyResource.status+"\n"+apiResponseBodyResource.message);
                    }
                }
            }
        });
    }

    @Override
    protected void initListener() {
        // The back icon is the only registered click target. onClick handles only iv_back, and
        // that branch only logs.
        viewBinding.layoutCommonHeader.ivBack.setOnClickListener(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_conversation;
    }

    @Override
    public void onClick(View v) {
            switch (v.getId()){
                case R.id.iv_back:
                    DebugLog.i("TestNetworkActivity->onClick:"+nullString);
                    break;
            }
    }
}
