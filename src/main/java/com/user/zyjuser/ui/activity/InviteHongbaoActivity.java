package com.user.zyjuser.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.user.zyjuser.R;
import com.user.zyjuser.base.BaseActivity;
import com.user.zyjuser.bean.UserInvateBean;
import com.user.zyjuser.constants.Constants;
import com.user.zyjuser.http.MyCallBack;
import com.user.zyjuser.http.RequestApi;
import com.user.zyjuser.utils.DateUtils;
import com.user.zyjuser.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请记录：邀请到的用户和得到的奖励
 */
public class InviteHongbaoActivity extends BaseActivity {
    @BindView(R.id.list_title)
    TextView list_title;
    @BindView(R.id.list_recycler)
    RecyclerView list_recycler;

    private List<UserInvateBean.DataBean> data = new ArrayList<>();
    private InviteAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_list);
        ButterKnife.bind(this);
        list_title.setText("邀请记录");
        adapter = new InviteAdapter();
        list_recycler.setLayoutManager(new LinearLayoutManager(this));
        list_recycler.setAdapter(adapter);
        showProgressDialog("正在加载...");
        RequestApi.getUserInvate(1, Constants.getToken(this), new MyCallBack() {
            @Override
            public void onSuccess(int code, Object object) {
                dismissProgressDialog();
                data.clear();
                data.addAll(((UserInvateBean) object).getData());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccessList(int code, List list) {
            }

            @Override
            public void onFail(int code, String errorMsg) {
                dismissProgressDialog();
                ToastUtils.showShort(InviteHongbaoActivity.this, errorMsg);
            }
        });
    }

    class InviteAdapter extends RecyclerView.Adapter<InviteAdapter.ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_screen_row, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            UserInvateBean.DataBean bean = data.get(position);
            Glide.with(InviteHongbaoActivity.this).load(bean.getHeadimg()).into(holder.head);
            holder.title.setText(bean.getName() + "  ￥" + bean.getMoney());
            holder.sub.setText(DateUtils.timeStamp2Date(bean.getTime()));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView head;
            TextView title;
            TextView sub;

            ViewHolder(View itemView) {
                super(itemView);
                head = itemView.findViewById(R.id.row_head);
                head.setVisibility(View.VISIBLE);
                title = itemView.findViewById(R.id.row_title);
                sub = itemView.findViewById(R.id.row_sub);
            }
        }
    }
}
