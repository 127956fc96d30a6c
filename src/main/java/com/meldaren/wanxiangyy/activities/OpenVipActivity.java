/*
 * Drives the screen for buying a VIP membership and paying for it through WeChat. initData sets up
 * three lists: payment channels, recharge packages and privileges. It then asks the presenter for
 * user info, packages, channels and privileges, and the presenter's success callbacks fill those
 * lists and refresh their adapters. The two selection listeners keep one chosen channel and one
 * chosen package (currentCharge). The pay button checks both choices, asks the presenter for a
 * prepay id, then signs and sends a WeChat PayReq. The payment outcome comes back as an EventBus
 * event, which is why the activity registers in initData and unregisters in onDestroy.
 */
package com.meldaren.wanxiangyy.activities;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.adapter.PayTypeAdapter;
import com.meldaren.wanxiangyy.adapter.PrivilegeAdapter;
import com.meldaren.wanxiangyy.adapter.VipPayAdapter;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.base.BaseContent;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.EventOpenVip;
import com.meldaren.wanxiangyy.beans.EventPayResult;
import com.meldaren.wanxiangyy.beans.result.ResultAppRecharge;
import com.meldaren.wanxiangyy.beans.result.ResultLookDetailUserList;
import com.meldaren.wanxiangyy.beans.result.ResultPayType;
import com.meldaren.wanxiangyy.beans.result.ResultPrivilege;
import com.meldaren.wanxiangyy.beans.result.VipPrepayIdResult;
import com.meldaren.wanxiangyy.presenter.OpenVipActivityPresenter;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.MD5Util;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.utils.Utils;
import com.meldaren.wanxiangyy.utils.WXPayUtil;
import com.meldaren.wanxiangyy.views.OpenVipActivityView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OpenVipActivity extends BaseActivity<OpenVipActivityPresenter> implements OpenVipActivityView {

    private List<ResultPayType.PayType> payTypes;
    private PayTypeAdapter payTypeAdapter;
    /**
     * Keeps exactly one channel selected by clearing every flag before setting the tapped one;
     * every row is then rebound with payload 1 so the previously selected row also redraws.
     */
    private PayTypeAdapter.PayTypeSelectListener payTypeSelectListener = new PayTypeAdapter.PayTypeSelectListener() {
        @Override
        public void payTypeSelect(int position) {
            for (int i = 0; i < payTypes.size(); i++) {
                payTypes.get(i).setSelect(false);
            }
            payTypes.get(position).setSelect(true);
            for (int i = 0; i < payTypes.size(); i++) {
                payTypeAdapter.notifyItemChanged(i, 1);
            }
        }
    };
    @BindView(R.id.rc_select)
    RecyclerView rc_select;
    @BindView(R.id.rc_paytype)
    RecyclerView rc_paytype;

    @BindView(R.id.rc_privilege)
    RecyclerView rc_privilege;

    private List<ResultAppRecharge> items;
    private VipPayAdapter vipPayAdapter;
    /**
     * Moves the single package selection: only rows currently marked "1" are cleared and rebound,
     * then the tapped row is marked, stored in currentCharge and its amount shown in tv_money.
     */
    private VipPayAdapter.VipPayListener vipPayListener = new VipPayAdapter.VipPayListener() {
        @Override
        public void vipPayClick(int position) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getSelect().equals("1")) {
                    items.get(i).setSelect("");
                    vipPayAdapter.notifyItemChanged(i, 1);
                }
            }
            items.get(position).setSelect("1");
            currentCharge = items.get(position);
            setPayResult();
            vipPayAdapter.notifyItemChanged(position, 1);
        }
    };
    private PrivilegeAdapter privilegeAdapter;
    private List<ResultPrivilege> privileges;
    /**
     * The package that will be paid for; it defaults to the first package once packages load, and
     * stays null if none have arrived.
     */
    private ResultAppRecharge currentCharge;
    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_money)
    TextView tv_money;
    /**
     * Read from the launching intent; a non-empty movieCode makes a successful payment post
     * EventOpenVip and close this screen.
     */
    private String movieCode;
    private String type;

    @Override
    protected OpenVipActivityPresenter createPresenter() {
        return new OpenVipActivityPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_vip;
    }

    @Override
    public boolean darkBar() {
        return false;
    }

    @Override
    protected void initData() {
        // Must stay paired with the unregister in onDestroy, otherwise the activity keeps
        // receiving payment events after it is gone.
        EventBus.getDefault().register(this);
        movieCode = getIntent().getStringExtra("movieCode");
        type = getIntent().getStringExtra("type");
        rc_paytype.setLayoutManager(new LinearLayoutManager(this));
        payTypes = new ArrayList<>();
        payTypeAdapter = new PayTypeAdapter(payTypes, this);
        payTypeAdapter.setPayTypeSelectListener(payTypeSelectListener);
        rc_paytype.setAdapter(payTypeAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rc_select.setLayoutManager(linearLayoutManager);
        items = new ArrayList<>();
        vipPayAdapter = new VipPayAdapter(items, this);
        vipPayAdapter.setVipPayListener(vipPayListener);
        rc_select.setAdapter(vipPayAdapter);

        privileges = new ArrayList<>();
        privilegeAdapter = new PrivilegeAdapter(privileges, this);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rc_privilege.setLayoutManager(linearLayoutManager1);
        rc_privilege.setAdapter(privilegeAdapter);

        // The four presenter requests are independent; each fills its own list through its
        // matching success callback.
        mPresenter.getUserInfo(SharedPreferencesUtils.getUserId());
        mPresenter.getAppRechargeActivity();
        mPresenter.getPayChannel((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""));
        mPresenter.getUserSpecial();
    }

    @OnClick({
            R.id.iv_back, R.id.tv_pay, R.id.fl_vip_service, R.id.tv_service
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_pay:
                checkPay();
                break;
            case R.id.fl_vip_service:
            case R.id.tv_service:
                Intent intent = new Intent(OpenVipActivity.this, AgreementActivity.class);
                intent.putExtra("url", BaseContent.ServiceAgreementUrl);
                intent.putExtra("title", "服务协议");
                startActivity(intent);
                break;
        }
    }

    /**
     * Scans all channels, so if more than one flag were set the last selected one wins; an empty
     * payType means nothing is selected.
     */
    private void checkPay() {
        String payType = "";
        for (int i = 0; i < payTypes.size(); i++) {
            if (payTypes.get(i).isSelect()) {
                payType = payTypes.get(i).getPayType();
            }
        }
        if (payType.isEmpty()) {
            ToastUtil.show(this, "请选择支付方式");
            return;
        }
        if (currentCharge == null) {
            ToastUtil.show(this, "请选择续费金额");
            return;
        }
        if (!WXPayUtil.isWxAppInstalled(this)) {
            ToastUtil.show(this, "手机尚未安装微信");
            return;
        }
        // Passes the selected channel and the chosen package's amount (twice) and code; the prepay
        // id returns through appRechargeSuccess.
        mPresenter.appRecharge((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), "1", currentCharge.getRechargeAmount(), currentCharge.getRechargeAmount(), payType, currentCharge.getRechargeCode(), "A");
    }

    @Override
    public void getPayTypeSuccess(BaseModel<ResultPayType> model) {
        payTypes.clear();
        payTypes.addAll(model.getData().getPayList());
        payTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void getAppRechargeSuccess(BaseModel<List<ResultAppRecharge>> model) {
        // The list object is shared with the adapter, so it is cleared and refilled rather than
        // replaced.
        items.clear();
        items.addAll(model.getData());
        // Preselects the first package, so the pay button works without a tap; with an empty
        // response currentCharge is left as it was.
        if (items.size() > 0) {
            items.get(0).setSelect("1");
            currentCharge = items.get(0);
            setPayResult();
        }
        vipPayAdapter.notifyDataSetChanged();
    }

    private void setPayResult() {
        if (currentCharge != null) {
            tv_money.setText(currentCharge.getRechargeAmount());
        }
    }

    @Override
    public void getUserSpecialSuccess(BaseModel<List<ResultPrivilege>> model) {
        privileges.clear();
        privileges.addAll(model.getData());
        privilegeAdapter.notifyDataSetChanged();
    }

    @Override
    public void appRechargeSuccess(BaseModel<VipPrepayIdResult> model) {
        weChatPay(model.getData().getpId());
    }

    @Override
    public void getUserInfoSuccess(BaseModel<ResultLookDetailUserList.LookUser> model) {
        ImageLoader.loadHeadImage(model.getData().getUserLogo(), iv_head);
        tv_name.setText(model.getData().getNickName());
        // Only "1" counts as a member, showing the expiry text and level; any other value hides
        // the level row.
        if (model.getData().getIsAppMember().equals("1")) {
            tv_time.setText(model.getData().getExpireTime() + " 到期，购买后有效期将延长");
            tv_level.setVisibility(View.VISIBLE);
            tv_level.setText(model.getData().getLevel());
        } else {
            tv_level.setVisibility(View.GONE);
            tv_time.setText("您还未开通VIP会员");
        }
        tv_phone.setText("(" + Utils.changPhoneNumber(model.getData().getPhone()) + ")");
    }

    @Override
    public void getUserInfoFail() {

    }

    //    微信支付
    private void weChatPay(String id) {
        // Builds a PayReq from the server's prepay id, a 32-character random nonce and the current
        // time in milliseconds, then signs the six request fields.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = "YOUR_WECHAT_PARTNER_ID";
        request.prepayId = id;
        request.packageValue = "Sign=WXPay";
        request.nonceStr = Utils.getRandomStringByLength(32);
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        // TreeMap keeps the keys in ascending order, which createSign relies on when it joins
        // them.
        SortedMap<Object, Object> map = new TreeMap<>();
        map.put("appid", request.appId);
        map.put("noncestr", request.nonceStr);
        map.put("package", request.packageValue);
        map.put("partnerid", request.partnerId);
        map.put("prepayid", request.prepayId);
        map.put("timestamp", request.timeStamp);
        request.sign = createSign("UTF-8", map);
        api.sendReq(request);
    }

    /**
     * 微信支付签名算法sign
     */
    public static String createSign(String characterEncoding, SortedMap<Object, Object> parameters) {
        StringBuffer sb = new StringBuffer();
        Set es = parameters.entrySet();//所有参与传参的参数按照accsii排序（升序）
        Iterator it = es.iterator();
        while (it.hasNext()) {

            Map.Entry entry = (Map.Entry) it.next();
            String k = (String) entry.getKey();
            Object v = entry.getValue();
            if (null != v && !"".equals(v)
                    && !"sign".equals(k) && !"key".equals(k)) {
                sb.append(k + "=" + v + "&");
            }
        }
        sb.append("key=YOUR_WECHAT_API_KEY");
        String sign = MD5Util.MD5Encode(sb.toString(), characterEncoding).toUpperCase();
        return sign;
    }

    @Subscribe
    public void recivePayResult(EventPayResult result) {
        // Code 0 refreshes the user info and stores the member flag, -1 and -2 show a toast, and
        // any other code is ignored.
        switch (result.getCode()) {
            case 0:
                //        刷新会员状态
                mPresenter.getUserInfo(SharedPreferencesUtils.getUserId());
                SharedPreferencesUtils.setParam(BaseContent.MEMBER, "1");
                // Only screens opened with a movieCode forward the unlock event and close;
                // otherwise the user stays here to see the refreshed status.
                if (movieCode != null && !movieCode.isEmpty()) {
                    EventOpenVip eventOpenVip = new EventOpenVip(movieCode, type);
                    EventBus.getDefault().post(eventOpenVip);
                    finish();
                }
                break;
            case -1:
                ToastUtil.show(this, "支付失败");
                break;
            case -2:
                ToastUtil.show(this, "支付取消");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
