/*
 * Builds the store home screen: a list of nine feature entries with icons, and a footer that shows
 * the assigned sales rep and opens a support screen when tapped. initComponents inflates the list
 * layout and footer, then setData fills the adapter from the parallel texts and icons arrays and
 * reads name, mobile and shop ID from tController.userLoginBean. A tap on an item is routed by its
 * position. Four entries first check mLoginStoreMainInfo, which the login screen sets, before they
 * open their screen.
 */
package com.obriren.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.obriren.Acts;
import com.obriren.R;
import com.obriren.Utils;
import com.obriren.adapter.HomeItemAdapter;
import com.obriren.func.BaseNavigationChildFunc;
import com.obriren.input.HomeItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店主页
 */
public class SMHomeActivity extends BaseNavigationChildFunc implements AdapterView.OnItemClickListener,
        View.OnClickListener {

    private ListView listView;
    private HomeItemAdapter adapter;

    /**
     * Entry labels in list order; onItemClick's case numbers depend on this order, so reordering
     * here means renumbering those cases.
     */
    private String[] texts = {"我的账户", "店员管理", "门店积分明细", "门店积分兑换", "门店兑换明细", "短信平台", "防窜查询",
            "门店密码修改", "会员注册"};

    // 图标
    private int[] icons = {R.drawable.sm_account, R.drawable.sm_member_manager,
            R.drawable.sm_points_details, R.drawable.sm_points_exchange, R.drawable.vip_exchange_details,
            R.drawable.sm_sms, R.drawable.sm_scanning, R.drawable.vip_pwd, R.drawable.vip_register};

    @Override
    public void initComponents() {
        // The layout must hold a ListView with the platform id android.R.id.list, or the lookup
        // below returns null.
        setContentView(R.layout.pub_listview);
        listView = (ListView) findViewById(android.R.id.list);

        // 填充脚布局
        View footer = getLayoutInflater().inflate(R.layout.sm_home_footer, null);
        // These fields must be set before setData, which writes the sales rep text into
        // tvSupportor.
        tvSupportor = (TextView) footer.findViewById(R.id.tvSupportor);
        rlSupportor = footer.findViewById(R.id.rlSupportor);
        rlSupportor.setOnClickListener(this);
        // The footer comes after the nine items, so a tap on it reports position 9 to onItemClick
        // and falls to its default branch; its own click is handled by rlSupportor's listener in
        // onClick.
        listView.addFooterView(footer);

        setData();
    }

    private void setData() {
        adapter = new HomeItemAdapter(mContext, initDatas());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // Shows the sales rep's name in parentheses followed by the mobile, separated by tab
        // pairs.
        tvSupportor.setText("业代员\t\t( " + tController.userLoginBean.salesName + " )\t\t"
                + tController.userLoginBean.salesMobile);
    }

    /**
     * Builds one bean per label and takes the icon at the same index, so icons must be at least as
     * long as texts or this throws.
     */
    private List<HomeItemBean> initDatas() {
        List<HomeItemBean> data = new ArrayList<HomeItemBean>();
        for (int i = 0; i < texts.length; i++) {
            HomeItemBean hib = new HomeItemBean();
            hib.text = texts[i];
            // Only the account entry gets a subtitle, the logged-in shop ID; all other entries
            // leave textSub unset.
            if (texts[i] != null && "我的账户".equals(texts[i])) {
                hib.textSub = tController.userLoginBean.shopId;
            }
            hib.iconResID = icons[i];
            data.add(hib);
        }
        return data;
    }

    TextView tvSupportor;
    View rlSupportor;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:// 我的账户
                Acts.startSMPointsQueryActivity(mContext);
                break;
            case 1:// 店员管理
                Acts.startSMClerksManagerActivity(mContext);
                break;
            case 2:// 门店积分明细
                Acts.startSMPointsHistoryActivity(mContext);
                break;
            case 3:// 门店积分兑换
                // The denial dialog appears only for a clerk login whose permissionForMember check
                // on this code returns true; a store-owner login skips the check and always opens
                // the screen. Cases 4 to 6 follow the same pattern with their own codes.
                if (mLoginStoreMainInfo.isLoginStoreMan
                        && Utils.permissionForMember("BA0", mLoginStoreMainInfo)) {
                    showSingleMessageDialog("门店积分兑换", "没有权限访问", false);
                } else {
                    Acts.startSMShoppingCartActivity(mContext);
                }
                break;
            case 4:// 门店兑换明细
                if (mLoginStoreMainInfo.isLoginStoreMan
                        && Utils.permissionForMember("BB0", mLoginStoreMainInfo)) {
                    showSingleMessageDialog("门店兑换明细", "没有权限访问", false);
                } else {
                    Acts.startSMPointsExchangeQueryActivity(mContext);
                }
                break;
            case 5:// 短信平台
                if (mLoginStoreMainInfo.isLoginStoreMan
                        && Utils.permissionForMember("CA0", mLoginStoreMainInfo)) {
                    showSingleMessageDialog("短信平台", "没有权限访问", false);
                } else {
                    Acts.startSMSmsPlatformActivity(mContext);
                }
                break;
            case 6:// 防窜查询
                if (mLoginStoreMainInfo.isLoginStoreMan
                        && Utils.permissionForMember("DA0", mLoginStoreMainInfo)) {
                    showSingleMessageDialog("防窜查询", "没有权限访问", false);
                } else {
                    Acts.startSMFakeQueryActivity(mContext);
                }
                break;
            case 7:// 门店密码修改
                Acts.startSMPasswordChangeActivity(mContext);
                break;
            case 8:// 会员注册
                Acts.startVIPRegisterActivity(mContext);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the footer row registers this activity as its click listener, so any other id is
        // ignored.
        switch (v.getId()) {
            case R.id.rlSupportor:
                Acts.startSupport(mContext);
                break;

            default:
                break;
        }
    }

}
