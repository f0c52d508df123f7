/*
 * Collects the old password, a new password and its repeat, validates them and asks the presenter
 * from createPresenter14 to change the password. The host activity must implement Listener; it is
 * held from onAttach to onDetach and told on success or on back. The presenter reports through
 * showLoading, onSuccess, onFailure and onError, which share one progress dialog. The keyboard is
 * raised on the old-password field on resume and whenever the fragment is shown again.
 */
package com.norvevik.happygame.ui.personal;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.base.BaseLazyFragment;
import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.util.NetworkUtils;

/*
* 修改密码fragment
*/
public class ModifyPasswordFragment extends BaseLazyFragment implements ChangePasswordContract.View2 {

    @BindView(R.id.et_old_password)
    EditText mOldPasswordET;
    @BindView(R.id.et_new_password)
    EditText mNewPasswordET;
    @BindView(R.id.ei_new_password_again)
    EditText mAgainPasswordET;//新密码二次输入

    /**
     * Host activity, set in onAttach and cleared in onDetach, so every use checks for null.
     */
    private Listener listener;
    /**
     * Created on the first showLoading and reused for later attempts.
     */
    private ProgressDialog progressDialog;

    public ModifyPasswordFragment() {
    }

    public static ModifyPasswordFragment newInstance(String param1, String param2) {
        ModifyPasswordFragment fragment = new ModifyPasswordFragment();
        Bundle args = new Bundle();//创建默认传参容器
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Presenter createPresenter() {
        return createPresenter14();
    }

    protected ChangePasswordContract.Presenter createPresenter14() {
        return addFragment(ChangePasswordPresenter.class);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement Listener fails here with a RuntimeException, before any
        // callback is needed.
        if (context instanceof ModifyPasswordFragment.Listener) {//做显示时，设置父部件对子部件回调的管理
            this.listener = ((ModifyPasswordFragment.Listener) context);//添加回调listener
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        showKeyboard();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showKeyboard();
        }
    }

    private void showKeyboard() {
        // Focus goes to the old-password field, the first of the three.
        getAppComponent().getDataComponent().focusAndShowKeyboard(mOldPasswordET);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;//释放监听
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_modify_password;
    }

    @Override
    public void onViewReady() {

    }

    @OnClick({R.id.tv_right, R.id.simple_toolbar_navigation_icon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right://保存
                submitPasswordChange();//修改密码
                break;
            case R.id.simple_toolbar_navigation_icon://返回
                getAppComponent().getDataComponent().hideKeyboard(getActivity());
                if (listener != null) {
                    listener.onNavigationBack();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 提交修改密码
     */
    private void submitPasswordChange() {
        String oldPassword = mOldPasswordET.getText().toString();//获取到旧密码
        String newPassword = mNewPasswordET.getText().toString();//获取到新密码
        String newAgainPassword = mAgainPasswordET.getText().toString();//获取到确认密码
        //确认合法性
        if (getAppComponent().getDataComponent().validatePassword(oldPassword, getContext().getString(R.string.account_input_old_password)
                , getContext().getString(R.string.account_old) + getContext().getString(R.string.login_pwd_format))
                && getAppComponent().getDataComponent().validatePassword(newPassword, getContext().getString(R.string.account_input_new_password)
                , getContext().getString(R.string.account_new) + getContext().getString(R.string.login_pwd_format))
                && getAppComponent().getDataComponent().validatePassword(newAgainPassword, getContext().getString(R.string.login_input_confirm_password)
                , getContext().getString(R.string.sure) + getContext().getString(R.string.login_pwd_format))) {//确认密码格式规范
            // The repeat is compared with the new password only after all three pass; two entries
            // that each pass the format check but differ stop here with a toast and no request.
            if (newAgainPassword.equals(newPassword))//二次密码一致才能上传
                ((ChangePasswordContract.Presenter) presenter).changePassword(oldPassword, newPassword);
            else
                getAppComponent().getApplicationService().showToast(R.string.account_new_confirm_pw_not_same);
        }
    }

    @Override
    public void showLoading() {
        // One dialog per fragment, shown again on each attempt.
        if (progressDialog == null) {
            progressDialog = getAppComponent().getDataComponent().createProgressDialog(getContext(), R.string.account_modifying_password);
        }
        progressDialog.show();
    }

    @Override
    public void onSuccess() {
        // Keyboard and dialog are closed and the toast shown before the host is notified.
        getAppComponent().getDataComponent().hideKeyboard(getActivity());
        dismissProgress();
        getAppComponent().getApplicationService().showToast(R.string.account_modify_password_succ);
        if (listener != null) {
            listener.onSaveSuccess();
        }
    }

    @Override
    public void onFailure() {
        dismissProgress();
    }

    /**
     * 关闭进度框
     */
    private void dismissProgress() {
        // Does nothing when no dialog exists yet or it is not showing, so every outcome can call
        // it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onError() {
        dismissProgress();
        // The message depends on the current network: offline gives the time-out text, online the
        // server-error text.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            reportEvent(R.string.str_time_out);
        } else {
            reportEvent(R.string.internal_server_error);
        }
    }

    public interface Listener {//子部件与主届面交互接口
        void onSaveSuccess();

        void onNavigationBack();

    }

}
