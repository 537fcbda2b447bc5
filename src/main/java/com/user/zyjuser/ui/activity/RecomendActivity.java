/*
 * Shows the referral-reward screen: on creation it asks RequestApi for referral data, fills the
 * description and invite code, and keeps the returned bean for later use. The infoIsGet flag gates
 * the share button, so the share sheet and every handler on it run only after the success callback
 * has stored bean. Each share target and the copy row rebuild the same invite link from the bean's
 * invitation value. Sharing hands that link to an Umeng ShareAction with a logo thumbnail, while
 * copying puts it on the clipboard. The two other rows open their own activities.
 */
package com.user.zyjuser.ui.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.user.zyjuser.R;
import com.user.zyjuser.base.BaseActivity;
import com.user.zyjuser.bean.RecomendBean;
import com.user.zyjuser.constants.Constants;
import com.user.zyjuser.http.MyCallBack;
import com.user.zyjuser.http.RequestApi;
import com.user.zyjuser.utils.StatusBarUtil;
import com.user.zyjuser.utils.ToastUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 推荐有奖
 */
public class RecomendActivity extends BaseActivity {

    @BindView(R.id.tv_qr)
    TextView tv_qr;
    @BindView(R.id.layout_hongbao)
    LinearLayout layout_hongbao;
    @BindView(R.id.layout_money)
    LinearLayout layout_money;
    @BindView(R.id.recomend)
    Button recomend;
    @BindView(R.id.rule)
    TextView rule;
    @BindView(R.id.content)
    TextView content;

    /**
     * Set only by the success callback in initView and null until then; every later reader reaches
     * it through the infoIsGet gate.
     */
    RecomendBean.DataBean bean;
    /**
     * Rebuilt on every share or copy tap from bean, so it always carries the most recently fetched
     * invitation value.
     */
    String url;
    /**
     * Turned true in onSuccess and never reset; onViewClicked checks it so the share sheet cannot
     * open before bean exists.
     */
    boolean infoIsGet = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recomend);
        ButterKnife.bind(this);
        StatusBarUtil.setWindowStatusBarColor(this, R.color.app_blue);
        // Views are bound above before this runs, so the callback can write into content and
        // tv_qr.
        initView();
    }

    private void initView() {
        // Request code 1 goes through to the callback but is not read here. The result is cast to
        // RecomendBean.DataBean, so this endpoint is expected to answer through onSuccess with a
        // single object, not through onSuccessList.
        RequestApi.getRecomendInfo(1, Constants.getToken(this), new MyCallBack() {
            @Override
            public void onSuccess(int code, Object result) {
                bean = (RecomendBean.DataBean) result;
                infoIsGet = true;
                content.setText(bean.getDescription());
                tv_qr.setText(bean.getCreate_code());
            }

            @Override
            public void onSuccessList(int code, List result) {

            }

            @Override
            public void onFail(int code, String result) {
                // A failed fetch only shows the message. infoIsGet stays false, and initView runs
                // only from onCreate, so the share button stays inert until the activity is
                // created again.
                ToastUtils.showShort(RecomendActivity.this, result);
            }
        });

    }

    @OnClick({R.id.rule, R.id.back, R.id.layout_hongbao, R.id.layout_money, R.id.recomend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.layout_hongbao:
                Intent it = new Intent(this, HongbaoActivity.class);
                startActivity(it);
                break;
            case R.id.layout_money:
                Intent money_intent = new Intent(this, MoneyActivity.class);
                startActivity(money_intent);
                break;
            case R.id.recomend:
                // Taps that come before the referral data arrives are dropped with no feedback.
                if (infoIsGet)
                    showShareWindow();
                break;
        }
    }

    /**
     * Inflates a new share sheet on each call and wires each row to share() with its platform
     * constant, or to copyUrl for the copy row. None of the handlers close the dialog.
     */
    public void showShareWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_share, null);
        LinearLayout wechat = view.findViewById(R.id.wechat);
        LinearLayout wxcircle = view.findViewById(R.id.wxcircle);
        LinearLayout qq = view.findViewById(R.id.qq);
        LinearLayout qzone = view.findViewById(R.id.qzone);
        LinearLayout copyurl = view.findViewById(R.id.copyurl);

        wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SHARE_MEDIA.WEIXIN);
            }
        });
        wxcircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SHARE_MEDIA.QQ);
            }
        });

        qzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SHARE_MEDIA.QZONE);
            }
        });

        copyurl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the same link as share() and stores it in the url field before it is
                // copied.
                url = "http://shop.example/web/app/login/invite_page"
                        + "?invitaion=" + bean.getInvitation() + "&qrCode=yqCode";
                copyUrl(url);
            }
        });

        final Dialog dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.BottomToTopAnim);  //设置窗口弹出动画
        // The full-screen flag hides the status bar while the sheet is up. MATCH_PARENT width with
        // WRAP_CONTENT height and bottom gravity make a full-width sheet only as tall as its rows.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);  //设置窗口显示位置
        dialog.show();
    }

    /**
     * Shows the bean's list of referred people in a RecyclerView dialog; because it reads bean,
     * the referral data must already be fetched.
     */
    private void showPersonListDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_person_list, null);
        Dialog dialog = new Dialog(this, R.style.MyDialogStyle);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new PersonAdapter(this, bean.getList()));
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Binds each ListBean to a row with its name and a circle-cropped avatar. It keeps the given
     * list reference, so the item count follows the bean's list.
     */
    private class PersonAdapter extends RecyclerView.Adapter<PersonAdapter.ViewHolder> {
        List<RecomendBean.DataBean.ListBean> list;
        Context context;

        public PersonAdapter(Context context, List<RecomendBean.DataBean.ListBean> list) {
            this.list = list;
            this.context = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_person, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            RecomendBean.DataBean.ListBean bean = list.get(position);
            holder.name.setText(bean.getName());
            // Glide loads headimg, cross-fades it in and crops it to a circle with
            // CropCircleTransformation before setting it on the head view.
            Glide.with(context).load(bean.getHeadimg()).crossFade().bitmapTransform(new CropCircleTransformation(context)).into(holder.head);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView name;
            ImageView head;

            public ViewHolder(View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.name);
                head = itemView.findViewById(R.id.head);
            }
        }
    }

    private void copyUrl(String copyString) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // "Label" is only the clip's description; the copied text is copyString alone.
        ClipData mClipData = ClipData.newPlainText("Label", copyString);
        cm.setPrimaryClip(mClipData);
        ToastUtils.showShort(RecomendActivity.this, "复制成功");
    }

    private void share(SHARE_MEDIA action) {
        // bean is non-null here because share is reachable only from the sheet, which opens after
        // infoIsGet turned true.
        url = "http://shop.example/web/app/login/invite_page"
                + "?invitaion=" + bean.getInvitation() + "&qrCode=yqCode";
        UMImage image = new UMImage(RecomendActivity.this, R.mipmap.logo);
        UMWeb web = new UMWeb(url);
        web.setTitle("乐购城注册有奖啦");
        web.setThumb(image);
        web.setDescription("快来体验优质的外卖服务吧！");
        // The logo is attached both as standalone media and as the web card's thumbnail, and the
        // outcome is reported through shareListener.
        new ShareAction(RecomendActivity.this).setPlatform(action).withMedia(image).withMedia(web).setCallback(shareListener).share();
    }

    /**
     * 分享的观察者
     */
    private UMShareListener shareListener = new UMShareListener() {
        // Each callback only shows a toast and changes no state, so after a failed or cancelled
        // share the user can retry from the sheet, which is still open.
        @Override
        public void onStart(SHARE_MEDIA platform) {
            ToastUtils.showShort(RecomendActivity.this, "开始分享");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showShort(RecomendActivity.this, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showShort(RecomendActivity.this, "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showShort(RecomendActivity.this, "分享取消");
        }
    };
}
