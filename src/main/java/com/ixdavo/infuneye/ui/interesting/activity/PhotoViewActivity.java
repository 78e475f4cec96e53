/*
 * Shows a swipeable full-screen gallery of image paths or URLs passed in the launching Intent. It
 * opens at a requested index and keeps a "current/total" counter in the header title. initView
 * reads the three extras, builds the adapter and pager, then follows page changes to update the
 * counter. initListener wires only the back arrow, whose click finishes the activity.
 */
package com.ixdavo.infuneye.ui.interesting.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.base.BaseDatabindActivity;
import com.ixdavo.infuneye.databinding.ActivityPhotoViewBinding;
import com.ixdavo.infuneye.ui.interesting.adapter.MyImageAdapter;

import java.util.List;

public class PhotoViewActivity extends BaseDatabindActivity<ActivityPhotoViewBinding> {
    /**是否是本地的图片**/
    public static final String PHOTOVIEWACTIVITY_EXTRA_ISLOCAL_KEY="PHOTOVIEWACTIVITY_EXTRA_ISLOCAL_KEY";
    /**显示第几张图片**/
    public static final String PHOTOVIEWACTIVITY_EXTRA_POSITION_KEY="PHOTOVIEWACTIVITY_EXTRA_POSITION_KEY";
    /**传递url**/
    public static final String PHOTOVIEWACTIVITY_EXTRA_KEY ="PHOTOVIEWACTIVITY_EXTRA_KEY";
    /**当前显示图片的位置**/
    private int currentPosition ;
    /**图片流**/
    private List<String> Urls;
    private MyImageAdapter adapter;
    private boolean isLocalImage=false;

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            //返回键
            case R.id.iv_back:
                finish();
                break;
            default:
                break;

        }
    }

    @Override
    public void initView() {
       // A missing position extra falls back to the first image; the list extra has no default
       // here.
       currentPosition= getIntent().getIntExtra(PHOTOVIEWACTIVITY_EXTRA_POSITION_KEY,0);
       Urls=  getIntent().getStringArrayListExtra(PHOTOVIEWACTIVITY_EXTRA_KEY);
       isLocalImage=  getIntent().getBooleanExtra(PHOTOVIEWACTIVITY_EXTRA_ISLOCAL_KEY,false);

        // isLocalImage is passed to the adapter along with the list, so the adapter decides how
        // each entry is loaded.
        adapter = new MyImageAdapter(Urls,this,isLocalImage);
        viewBinding.viewpager.setAdapter(adapter);
        //设置当前页面，  false表示没有动画
        viewBinding.viewpager.setCurrentItem(currentPosition,false);
        //设置页面 显示第几个
        viewBinding.layoutCommonHeader.tvTitle.setText(currentPosition+1+"/"+Urls.size());
        viewBinding.viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
          @Override
          public void onPageSelected(int postion) {
           super.onPageSelected(postion);
           // Keeps currentPosition in step with swipes, so the title set below always matches the
           // visible page.
           currentPosition=postion;
           viewBinding.layoutCommonHeader.tvTitle.setText(currentPosition+1+"/"+Urls.size());
          }
      });

    }

    @Override
    public void initListener() {
        viewBinding.layoutCommonHeader.ivBack.setOnClickListener(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_photo_view;
    }
}
