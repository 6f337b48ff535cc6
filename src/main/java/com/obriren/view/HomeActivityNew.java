/*
 * A newer home screen that looks up a member by an 11-digit phone number from a search box or the
 * first grid tile, and shows an ad carousel of images and videos loaded from the server. Like
 * HomeActivity, it also caches the brand list on tController. initComponents builds the views and
 * a Volley image loader, then calls setData and getData. The ad reply flows from onXGuideResponse
 * to responseXGuide, which sorts URLs into imagesArray and videosArray and has setADs rebuild the
 * pager. switchTask, driven by mHandler, advances pages while the activity is resumed.
 * onMemberFileResponse either stores a new UserVipBean and opens the exchange screen or sends the
 * user to registration.
 */
package com.obriren.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;
import com.obriren.Acts;
import com.obriren.Logger;
import com.obriren.R;
import com.obriren.TController;
import com.obriren.adapter.CustomPagerAdapter;
import com.obriren.adapter.NewCustomGridAdapter;
import com.obriren.callback.MemberFileCallback;
import com.obriren.callback.PinpailiebiaoCallback;
import com.obriren.callback.XGuideCallback;
import com.obriren.customui.GridViewFixed;
import com.obriren.customui.HorseRaceLamp;
import com.obriren.customui.WrapContentHeightViewPager;
import com.obriren.func.BaseNavigationChildFunc;
import com.obriren.input.MemberFileRequestBean;
import com.obriren.input.PinpailiebiaoInputBean;
import com.obriren.input.XGuideRequestBean;
import com.obriren.model.UserVipBean;
import com.obriren.output.MemberFileResponseBean;
import com.obriren.output.PinpailiebiaoOutputBean;
import com.obriren.output.XGuideResponseBean;
import com.obriren.util.CustomOnPageChangeListener;
import com.obriren.util.PhotoViewPagerProxy;
import com.obriren.util.PointViewHelper;

import java.util.ArrayList;
import java.util.List;

public class HomeActivityNew extends BaseNavigationChildFunc implements
        XGuideCallback, MemberFileCallback, PinpailiebiaoCallback,
        NewCustomGridAdapter.OnGridItemClickListener {

    /**
     * setPageUp scrolls this view to the top shortly after the grid is set.
     */
    ScrollView srollView;
    HorseRaceLamp tvHRLEveryDayLetters;
    GridViewFixed gridView;
    WrapContentHeightViewPager viewpager;
    CustomPagerAdapter adapter;
    /**
     * The image loader runs on mRequestQueue and caches bitmaps in a BitmapCache; every
     * NetworkImageView page built in setADs loads through it.
     */
    ImageLoader mImageLoader;
    RequestQueue mRequestQueue;
    EditText etHomeSearch;

    List<View> adViews;
    /**
     * setADs rebuilds pointHelper on each call, with one dot for each pager page.
     */
    PointViewHelper pointViewHelper, pointHelper;
    PhotoViewPagerProxy photoViewPagerProxy;

    private String[] funcsText = new String[] { "会员兑换", "门店兑换", "短信平台", };
    private int[] funcsIcon = new int[] { R.drawable.home_1, R.drawable.home_2,
            R.drawable.home_3, };

    private static int c_id = 0;
    /**
     * page_id is static, so every instance shares it and it keeps its value when the activity is
     * recreated. It holds the index the next tick of switchTask selects.
     */
    static int page_id = 0;
    /**
     * started stays true after the first run, so each later onResume moves the pager at once
     * instead of only scheduling a tick.
     */
    boolean started = false;
    // Advances the ad pager every 3 seconds; the first run only schedules
    private Runnable switchTask = new Runnable() {

        @Override
        public void run() {
            // With three pages, the ticks select 0, 1 and 2. Selecting index 2 sets page_id back
            // to 0, so the next tick shows the first page again.
            if (started) {

                // page_id moves on before the page is selected, so the reset to 0 on the last page
                // holds and the next tick wraps to the first page.
                viewpager.setCurrentItem(page_id++);
            }
            started = true;
            // The task reposts itself every 3000 ms; only removeCallbacks in onPause or onStop
            // ends the loop.
            mHandler.postDelayed(switchTask, 3000);
        }
    };
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * switchTask runs on that thread.
     */
    Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBrands();
    }

    @Override
    public void initComponents() {
        setContentView(R.layout.home);
        srollView = (ScrollView) findViewById(R.id.srollView);
        tvHRLEveryDayLetters = (HorseRaceLamp) findViewById(R.id.tvHRLEveryDayLetters);
        gridView = (GridViewFixed) findViewById(R.id.gridView);
        viewpager = (WrapContentHeightViewPager) findViewById(R.id.viewpager);
        adapter = new CustomPagerAdapter();
        mRequestQueue = Volley.newRequestQueue(mContext);
        mImageLoader = new ImageLoader(mRequestQueue, new BitmapCache());

        etHomeSearch = (EditText) findViewById(R.id.etHomeSearch);
        // Only the search action is handled. Returning false lets the editor go on with its
        // default handling of the action.
        etHomeSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId,
                    KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String tel = etHomeSearch.getText().toString();
                    // An empty box gets the first toast and sends no request.
                    if (isStrEmpty(tel)) {
                        toast("请输入手机号码！");
                    } else if (tel.length() != 11) {
                        // Length is the only format rule: any entry that is not exactly 11
                        // characters, such as a 10-digit number, lands here.
                        toast("请输入正确的手机号码！");
                    } else {
                        getMemberFile(tel);
                        // The keyboard is hidden after the lookup request is sent, using the
                        // window token of the currently focused view.
                        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                    }

                }
                return false;
            }
        });
        setData();
        // getData opens a progress dialog, and onXGuideResponse closes it when the reply arrives.
        getData();
    }

    /**
     * 获取数据
     */
    private void getData() {
        // progressID holds only the latest dialog id and is shared with getMemberFile; each reply
        // hides whatever id is stored when it arrives.
        progressID = showProgress("正在查询,请稍候");
        XGuideRequestBean args = new XGuideRequestBean();
        args.shopid = tController.userLoginBean.shopId;
        args.password = tController.userLoginBean.shoppwd;
        // The reply comes back to this activity through onXGuideResponse.
        session.requestMainAds(args, this);
    }

    /**
     * 获取会员信息
     */
    private void getMemberFile(String tel) {
        progressID = showProgress("正在查询,请稍候");
        MemberFileRequestBean args = new MemberFileRequestBean();
        args.shopid = tController.userLoginBean.shopId;
        args.password = tController.userLoginBean.shoppwd;
        args.cellphone = tel;
        // The reply comes back to this activity through onMemberFileResponse.
        session.requestMemberFileConn(args, this);
    }

    private void setData() {
        // The welcome line is skipped when no login bean is set, and the grid is still built.
        if (tController.userLoginBean != null) {
            setEveryDayLetters("欢迎您，" + tController.userLoginBean.salesName + "，"
                    + tController.userLoginBean.name + "("
                    + tController.userLoginBean.shopId + ")");
        }
        // All three tiles use the same background colour; this array is index-aligned with
        // funcsText and funcsIcon.
        int[] funcsBgColor = new int[] { R.color.new_red1, R.color.new_red1,
                R.color.new_red1 };
        gridView.setAdapter(new NewCustomGridAdapter(mContext, this, funcsText,
                funcsBgColor, funcsIcon));
        // 使ScrollView页面置顶
        setPageUp();
    }

    /**
     * imagesGuide holds the split URL list of the guide entry processed last. It starts as an
     * empty array, so onSelected can log its length before any reply.
     */
    String[] imagesGuide = {};
    /**
     * These two lists are only ever added to, and they hold URLs already prefixed with
     * TController.mServerIPPrefix.
     */
    ArrayList<String> imagesArray = new ArrayList<String>();
    ArrayList<String> videosArray = new ArrayList<String>();

    private void setADs() {
        // Images are added before videos, so pager order is all images followed by all videos, not
        // the order of the server list. Each call builds the pages anew from every URL collected.
        adapter = new CustomPagerAdapter();
        for (int i = 0; i < imagesArray.size(); i++) {
            View imgView = inflater.inflate(R.layout.guide_item_home, null);
            // The tag carries the image URL, a label ending in the index i, the grey placeholder
            // drawable and the IMAGE type.
            PublicMediaInfo imageInfo = new PublicMediaInfo(imagesArray.get(i),
                    "味全" + i, R.drawable.default_grey);
            imageInfo.viewType = ViewType.IMAGE;
            imgView.setTag(imageInfo);
            adapter.addView(imgView);

             NetworkImageView iv = (NetworkImageView) imgView.findViewById(R.id.img);
             // The grey placeholder shows while the image loads and again if loading fails.
             iv.setDefaultImageResId(R.drawable.default_grey);
             iv.setErrorImageResId(R.drawable.default_grey);
             iv.setImageUrl(imagesArray.get(i), mImageLoader);
        }
        for (int i = 0; i < videosArray.size(); i++) {

            // Video pages get only a tag with the URL and the VIDEO type; nothing in this method
            // loads or plays the video.
            View videoView = inflater.inflate(R.layout.guide_item_video_home, null);
            PublicMediaInfo videoInfo = new PublicMediaInfo(videosArray.get(i),
                    "味全" + i, R.drawable.default_grey);
            videoInfo.viewType = ViewType.VIDEO;
            videoView.setTag(videoInfo);
            adapter.addView(videoView);
        }
        // Setting the new adapter replaces the pages the pager showed before.
        viewpager.setAdapter(adapter);
        // One dot a page.
        pointHelper = new PointViewHelper(mContext,
                (LinearLayout) findViewById(R.id.pointLayout),
                adapter.getCount());
        // The listener is replaced on each call. It reads the adapter field at the moment a page
        // is selected, so it always checks the pager's current page count.
        viewpager.setOnPageChangeListener(new CustomOnPageChangeListener() {

            @Override
            public void onSelected(int index) {
                Logger.e("index: " + index);
                Logger.e("imagesGuide.length: " + imagesGuide.length);
                pointHelper.show(index);
                // The last-page check uses the current count; with 4 pages, selecting index 3 sets
                // page_id to 0.
                if (index == adapter.getCount() - 1) {
                    page_id = 0;
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
                super.onPageScrollStateChanged(arg0);

                Logger.e("onPageScrollStateChanged: " + arg0);

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                super.onPageScrolled(arg0, arg1, arg2);

            }

            @Override
            public void onPageSelected(int arg0) {
                super.onPageSelected(arg0);
                Logger.e("onPageSelected: " + arg0);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // run is called directly rather than posted. The first call after creation only schedules
        // a tick, and later resumes move the page at once.
        switchTask.run();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mHandler.removeCallbacks(switchTask);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This stops the carousel while the screen is not in front; onResume starts it again.
        mHandler.removeCallbacks(switchTask);
    }

    @Override
    public void OnGridItemClick(int position) {
        // Positions follow funcsText. Position 0 repeats the phone lookup of the search action,
        // and positions 1 and 2 open screens through Acts.
        switch (position) {
        case 0:
            String tel = etHomeSearch.getText().toString();
            if (isStrEmpty(tel)) {
                toast("请输入手机号码！");
            } else if (tel.length() != 11) {
                toast("请输入正确的手机号码！");
            } else {
                getMemberFile(tel);
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
            }
            break;
        case 1:
            Acts.startSMShoppingCartActivity(mContext);
            break;
        case 2:
            Acts.startSMSmsPlatformActivity(mContext);
            break;
        }
    }

    /**
     * Without a loaded member, tController switches to R.id.mainVipSerivce; otherwise the points
     * screen opens.
     */
    public void clickQuickPoints() {
        if (tController.userVipBean == null) {
            showToast("请先登录会员服务");
            tController.switchActivity(R.id.mainVipSerivce);
        } else {
            Acts.startVIPPointsActivity(mContext);
        }
    }

    public void setEveryDayLetters(String str) {
        tvHRLEveryDayLetters.setText(str);
    }

    /**
     * 获取品牌列表
     */
    public void getBrands() {
        // This reads userLoginBean and userBusinessBean from tController, so both must be set
        // before onCreate runs.
        PinpailiebiaoInputBean pib = new PinpailiebiaoInputBean();
        pib.password = tController.userLoginBean.shoppwd;
        pib.salesId = tController.userBusinessBean.code;
        pib.shopId = tController.userLoginBean.shopId;
        session.getPinpailiebiao(pib, this);
    }

    @Override
    public void onPinpailiebiao(boolean success,
            List<PinpailiebiaoOutputBean> list) {
        // Failure leaves any earlier brand arrays untouched. On success, index i of both arrays
        // describes the same brand, by name and by id.
        if (success) {
            tController.pinpailiebiao = new String[list.size()];
            tController.pinpailiebiaoBrands = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                tController.pinpailiebiao[i] = list.get(i).name;
                tController.pinpailiebiaoBrands[i] = list.get(i).id;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 使ScrollView页面置顶
     */
    private void setPageUp() {
        // The scroll runs after a 100 ms delay rather than at once, which gives the newly set grid
        // time to lay out before the ScrollView jumps to the top.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                srollView.fullScroll(ScrollView.FOCUS_UP);
            }
        }, 100);
    }

    /**
     * Stored in each page's PublicMediaInfo tag to mark the page as an image or a video.
     */
    public enum ViewType {
        IMAGE, VIDEO,
    };

    @Override
    public void onXGuideResponse(boolean success, XGuideResponseBean responseBean) {
        hideProgress(progressID);
        if (success) {
            // The network call must succeed and responseBean.success must be 0. Either failure
            // shows the same toast and leaves the pager as it was.
            if (responseBean.success == 0) {
                responseXGuide(responseBean);
            } else {
                showToast("查询失败");
            }
        } else {
            showToast("查询失败");
        }
    }

    private void responseXGuide(XGuideResponseBean responseBean) {
        // 图片
        if (null != responseBean) {
            // An empty list runs no loop pass, so setADs is never called and the pager keeps no
            // adapter from this reply.
            List<XGuideResponseBean.GuideImages> guideImages = responseBean.list;
            // imagesArray and videosArray collect the URLs of every guide entry.
            for (int i = 0; i < guideImages.size(); i++) {
                XGuideResponseBean.GuideImages gi = guideImages.get(i);
                String images = gi.adImageUrl;
                Logger.e("adImageUrl: " + gi.adImageUrl);
                // For example, "a.jpg,b.mp4" gives one image page and one video page, each
                // prefixed with mServerIPPrefix; an empty adImageUrl gives none.
                imagesGuide = isStrEmpty(images) ? new String[0] : images.split(",");

                for (int j = 0; j < imagesGuide.length; j++) {
                    // endsWith is case-sensitive, so only a lower-case ".mp4" ending counts as
                    // video. Any other entry, including other extensions, becomes an image page.
                    if (imagesGuide[j].endsWith(".mp4")) {
                        videosArray.add(TController.mServerIPPrefix
                                + imagesGuide[j]);
                    } else {
                        imagesArray.add(TController.mServerIPPrefix
                                + imagesGuide[j]);
                    }
                }

                if (imagesGuide != null && imagesGuide.length != 0) {
                    // setADs runs once per guide entry with pages, and each run rebuilds the
                    // pager from every URL collected so far.
                    setADs();
                }
            }
        }
    }

    @Override
    public void onMemberFileResponse(boolean success,
            MemberFileResponseBean responseBean) {
        hideProgress(progressID);
        if (success) {
            // A member is accepted only when the server reports 0 and returns a non-empty
            // memberId. Either failure case sends the user to registration.
            if (responseBean.success == 0
                    && !isStrEmpty(responseBean.memberId)) {
                // This replaces any earlier member. The lookup supplies only the id, nick and
                // mobile, so the login name, password and member type are set to empty strings.
                tController.userVipBean = new UserVipBean();
                tController.userVipBean.userId = responseBean.memberId;
                tController.userVipBean.name = responseBean.memberNick;
                tController.userVipBean.mobile = responseBean.mobile;
                tController.userVipBean.loginpwd = "";
                tController.userVipBean.loginname = "";
                tController.userVipBean.memberType = "";
                // clickQuickPoints checks this same userVipBean, so a later call to it goes
                // straight to the points screen.
                Acts.startVIPPointsExchangeActivity(mContext);
            } else {
                showToast("查询失败");
                Acts.startVIPRegisterActivity(mContext);
            }
        } else {
            showToast("查询失败");
            Acts.startVIPRegisterActivity(mContext);
        }
    }
}
