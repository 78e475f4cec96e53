/*
 * Runs the screen that exchanges points for 颜值: it loads the user's point balance, checks an
 * amount typed by the user, and submits the exchange. The amount field holds one of two units,
 * tracked by isPoints. A number typed while the soft keyboard is up counts in hundreds of points.
 * Text placed in the field while the keyboard is hidden counts as points. The text watcher and the
 * keyboard listener together keep the unit flag, the preview text and the enabled state of the
 * exchange button in step. Both requests go through a map and a RequestDto held in fields, and
 * their results arrive on the main thread.
 */
package com.ixdavo.infuneye.ui.me.activity;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.activity.LoginActivity;
import com.ixdavo.infuneye.base.BaseDatabindActivity;
import com.ixdavo.infuneye.databinding.ActivityIntegralChangeBinding;
import com.ixdavo.infuneye.dto.CommonParamsDto;
import com.ixdavo.infuneye.dto.ExchangeDto;
import com.ixdavo.infuneye.dto.RequestDto;
import com.ixdavo.infuneye.network.ApiManager;
import com.ixdavo.infuneye.util.Arith;
import com.ixdavo.infuneye.util.DateTimeUtil;
import com.ixdavo.infuneye.util.DebugLog;
import com.ixdavo.infuneye.util.JsonUtils;
import com.ixdavo.infuneye.util.SoftKeyBoardListener;
import com.ixdavo.infuneye.util.StringHelper;
import com.ixdavo.infuneye.viewObject.ApiResponseBody;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * 兑换专区
 */
public class InteraglChangeActivity extends BaseDatabindActivity<ActivityIntegralChangeBinding> {
    /**
     * Point balance from the server, set by getData; it stays 0 until that request succeeds, so
     * every amount check fails before then.
     */
    private int integral=0;
    /**
     * Set only by the soft keyboard listener; afterTextChanged reads it to decide which unit a new
     * value is in.
     */
    private boolean isSoftShow;//键盘是否显示了
    /**
     * True when the field's text is already in points, so doExchange must not append "00" again.
     */
    private boolean isPoints;//输入框内容是否已是积分

    /**
     * Request parameters shared by getData and doExchange; doExchange clears the map before
     * reusing it.
     */
    HashMap<String,String> map=new HashMap<>();
    RequestDto requestDto=new RequestDto();
    CommonParamsDto paramsDto=new CommonParamsDto();

    @Override
    protected void initView() {
        viewBinding.layoutCommonHeader.tvTitle.setText("兑换专区");
        viewBinding.tvMost.setText("可转颜值：0");
        getData();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_integral_change;
    }

    @Override
    protected void initListener() {
        viewBinding.llRoot.setOnClickListener(this);
        viewBinding.etAmount.setOnClickListener(this);
        viewBinding.layoutCommonHeader.ivBack.setOnClickListener(this);
        viewBinding.tvAll.setOnClickListener(this);
        viewBinding.tvChange.setOnClickListener(this);
        //文字监听
        viewBinding.etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString().trim();
                // An edit made while the keyboard is hidden comes from code, such as keyBoardHide
                // appending "00" or the tv_all button, so it is taken to be points.
                isPoints = !isSoftShow;
                if (!StringHelper.isEmpty(str) && isSoftShow) {//输入数字了
                    viewBinding.tvBili.setVisibility(View.VISIBLE);
                    // Typed input may have no more digits than the balance has. With integral=350
                    // the limit is 3, so "3501" is cut back to "350" and a toast is shown.
                    int maxLength = String.valueOf(integral).length();
                    if (str.length() > maxLength) {
                        String newStr = str.substring(0, maxLength);
                        // This setText calls afterTextChanged again with the shorter text, which
                        // then takes the else branch below.
                        viewBinding.etAmount.setText(newStr);
                        viewBinding.etAmount.setSelection(maxLength);
                        showToast("积分不足");
                    } else {
                        // A typed value counts in hundreds of points. With integral=350, typing
                        // "3" gives 300, which is within the balance, so the button is enabled;
                        // typing "4" gives 400 and disables it.
                        if (Integer.parseInt(str) * 100 <= integral) {
                            String mostStr=Arith.resultInt(Integer.parseInt(str) * 100);
                            viewBinding.tvMost.setText("可转颜值："+ mostStr);
                            viewBinding.tvChange.setEnabled(true);
                        } else {
                            viewBinding.tvMost.setText("可转颜值：0");
                            viewBinding.tvChange.setEnabled(false);
                        }
                    }
                } else if (!StringHelper.isEmpty(str) && !isSoftShow) {
                    viewBinding.tvBili.setVisibility(View.INVISIBLE);
                    if (Integer.parseInt(str) <= integral) {
                        String mostStr=Arith.resultInt(Integer.parseInt(str));
                        viewBinding.tvMost.setText("可转颜值：" + mostStr);
                        viewBinding.tvChange.setEnabled(true);
                    } else {
                        viewBinding.tvMost.setText("可转颜值：0");
                        viewBinding.tvChange.setEnabled(false);
                    }
                } else if (StringHelper.isEmpty(str)) {
                    viewBinding.tvMost.setText("可转颜值：0");
                    viewBinding.tvChange.setEnabled(false);
                }
            }
        });

        //键盘监听
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                isSoftShow = true;
            }

            @Override
            public void keyBoardHide(int height) {
                isSoftShow = false;
                String str = viewBinding.etAmount.getText().toString().trim();
                // Focus is dropped here, so the et_amount click handler must make the field
                // focusable again before the keyboard can reopen.
                viewBinding.etAmount.setFocusable(false);
                viewBinding.tvBili.setVisibility(View.INVISIBLE);
                // Text that is already in points, such as text set by tv_all, is only checked
                // against the balance and is not scaled again.
                if (isPoints) {
                    viewBinding.tvChange.setEnabled(!StringHelper.isEmpty(str) && Integer.parseInt(str) <= integral);
                } else if (!StringHelper.isEmpty(str) && Integer.parseInt(str) * 100 <= integral) {
                    // Turns a typed value into points in the field, so "3" becomes "300". That
                    // setText goes through afterTextChanged while isSoftShow is false, which also
                    // sets isPoints.
                    viewBinding.etAmount.setText(viewBinding.etAmount.getText() + "00");
                    isPoints = true;
                    viewBinding.tvChange.setEnabled(true);
                } else {
                    viewBinding.tvChange.setEnabled(false);
                }
            }
        });


        viewBinding.etAmount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The Done key only closes the keyboard; keyBoardHide then does the unit
                // conversion.
                if(actionId==EditorInfo.IME_ACTION_DONE){
                    //隐藏软键盘
                    InputMethodManager imm=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),0);
                }
                // Returning false lets the editor's default Done handling still run.
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_amount:
                // Both focus flags are restored because keyBoardHide switched focus off; without
                // them requestFocus would not give focus to the field.
                viewBinding.etAmount.setFocusable(true);
                viewBinding.etAmount.setFocusableInTouchMode(true);
                viewBinding.etAmount.requestFocus();
                //显示键盘
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(viewBinding.etAmount, InputMethodManager.SHOW_FORCED);
                break;
            case R.id.tv_all:
                // Exchange works in steps of 100 points, so with a smaller balance there is
                // nothing to fill in.
                if(integral<100){
                    showToast("不足100积分，无法兑换");
                    return;
                }
                viewBinding.etAmount.setText(Arith.resultInt(integral)+"00");
                // Set after setText because the watcher sets isPoints from the keyboard state, and
                // it could have set it to false if the keyboard was still showing.
                isPoints = true;
                viewBinding.tvMost.setText("可转颜值："+Arith.resultInt(integral));
                break;
            case R.id.tv_change:
                doExchange();
                break;
            // A tap on the background closes the keyboard, and keyBoardHide then converts the
            // amount.
            case R.id.ll_root:
                //隐藏软键盘
                InputMethodManager imm=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),0);
                break;
            case R.id.iv_back:
                finish();
                break;
            default:break;
        }
    }

    /**
     * Fetches the balance and reports the result on the main thread. The subscription is added to
     * compositeDisposable, which the base activity owns.
     */
    private void getData(){
        requestDto.setYfy_header(getHeadEntity());
        map.put("yfy_data", JsonUtils.getJsonFromObject(requestDto));
        ApiManager.getLoginApi().exchangeScorePage(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBody responseBody) {
                        DebugLog.i("InteraglChangeActivity->onNext:"+responseBody.toString());
                        // Status 0 fills in the balance, the 颜值 values and the end-date text.
                        // Status -2 opens the login screen. Any other status shows the server
                        // message and closes the screen.
                        switch (responseBody.getYfy_check().getStatus()) {
                            case 0:
                                ExchangeDto itemData=(ExchangeDto)responseBody.getResponseData(ExchangeDto.class);
                                integral=itemData.getTotalScore();
                                viewBinding.tvIntegral.setText("积分  "+integral);
                                viewBinding.tvYan.setText("颜值  "+itemData.getFaceScore());
                                // A balance of zero or less shows a fixed "0 颜值" instead of going
                                // through Arith.
                                if (integral <= 0) {
                                    viewBinding.tvUsable.setText("0 颜值");
                                } else {
                                    viewBinding.tvUsable.setText(Arith.resultInt(itemData.getTotalScore()) + "颜值");
                                }
                                String time= DateTimeUtil.getDays(itemData.getEndDate());
                                viewBinding.tvTime.setText(time);
                                break;
                            case -2://需要重新登录
                                startActivity(LoginActivity.class,null);
                                finish();
                                break;
                            default:
                                showToast(responseBody.getYfy_check().getDesc());
                                finish();
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Checks the amount, brings it to points, and sends the exchange request. The button stays
     * disabled while the request is in flight, so repeated taps cannot send it twice.
     */
    private void doExchange(){
        String score=viewBinding.etAmount.getText().toString();
        if(StringHelper.isEmpty(score)){
            showToast("请输入兑换积分数");
            return;
        }
        // A value still in typed units is scaled here. For example, "3" entered and submitted
        // without the keyboard hiding becomes "300".
        if(!isPoints){
            score = score + "00";
        }
        // Rejects "0" and other values that come to zero or less after scaling.
        if(Integer.parseInt(score)<=0){
            showToast("请输入正确的积分数");
            return;
        }
        viewBinding.tvChange.setEnabled(false);

        // Clears the parameters left over from getData before the request body is attached.
        // requestDto keeps this body for any later use of the same object.
        map.clear();
        requestDto.setYfy_header(getHeadEntity());
        paramsDto.setExchangeScore(score);
        requestDto.setYfy_body(paramsDto);
        map.put("yfy_data", JsonUtils.getJsonFromObject(requestDto));
        ApiManager.getLoginApi().exchange(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBody responseBody) {
                        DebugLog.i("InteraglChangeActivity->onNext:="+responseBody.toString());
                        // On success the screen closes. Every other outcome enables the button
                        // again, so the user can retry or sign in again.
                        switch (responseBody.getYfy_check().getStatus()) {
                            case 0:
                                showToast("兑换成功！");
                               finish();
                                break;
                            case -2://需要重新登录
                                viewBinding.tvChange.setEnabled(true);
                                startActivity(LoginActivity.class,null);
                                finish();
                                break;
                            default:
                                viewBinding.tvChange.setEnabled(true);
                                showToast(responseBody.getYfy_check().getDesc());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                        // A network or parsing failure re-enables the button as well; otherwise
                        // the user could not try again.
                        viewBinding.tvChange.setEnabled(true);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
