/*
 * Lets the user edit and save a nickname and reports the outcome to the host activity through
 * Listener. onAttach requires the host to implement Listener and onDetach drops it, so each
 * callback checks for null. On save the text goes through checkNickname and, if accepted, to the
 * presenter from createPresenter13. The presenter then drives showLoading, onUpdateSuccess or
 * onUpdateFailed, which share one progress dialog. The keyboard is raised on the nickname field on
 * resume and whenever the fragment is shown again.
 */
package com.norvevik.happygame.ui.personal;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.base.BaseLazyFragment;
import com.norvevik.happygame.baselib.base.Presenter;

/*
* 修改昵称fragment
*/
public class ModifyNicknameFragment extends BaseLazyFragment implements NicknameContract.View2 {

    @BindView(R.id.et_nickname)
    EditText mNicknameET;

    /**
     * Host activity, held from onAttach until onDetach.
     */
    private Listener listener;
    /**
     * Created on the first showLoading and reused afterwards.
     */
    private ProgressDialog progressDialog;

    public ModifyNicknameFragment() {
    }

    public static ModifyNicknameFragment newInstance(String param1, String param2) {
        ModifyNicknameFragment fragment = new ModifyNicknameFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement Listener fails at attach time with a RuntimeException,
        // before any callback could be needed.
        if (context instanceof ModifyNicknameFragment.Listener) {
            listener = (ModifyNicknameFragment.Listener) context;//接口回调，通知activity跳转destination
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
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
        getAppComponent().getDataComponent().focusAndShowKeyboard(mNicknameET);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_modify_nickname;
    }

    @Override
    protected Presenter createPresenter() {
        return createPresenter13();
    }

    protected NicknameContract.Presenter createPresenter13() {
        return addFragment(ChangeNicknamePresenter.class);
    }

    @Override
    public void showLoading() {
        // One dialog per fragment, so repeated saves show the same dialog again.
        if (progressDialog == null) {
            progressDialog = getAppComponent().getDataComponent().createProgressDialog(getContext(), R.string.account_modify_nickname);
        }
        progressDialog.show();
    }

    @Override
    public void onUpdateSuccess() {
        Logger.logWithTag(className, " 修改昵称成功");
        // The keyboard and dialog are closed before the host is notified.
        getAppComponent().getDataComponent().hideKeyboard(getActivity());
        dismissProgress();
        if (listener != null) {
            listener.onSaveSuccess2();
        }
    }

    @Override
    public void onUpdateFailed() {
        dismissProgress();
    }

    /**
     * 关闭进度框
     */
    private void dismissProgress() {
        // Does nothing when no dialog was created yet or it is not showing, so both success and
        // failure can call it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onViewReady() {

    }

    @OnClick({R.id.iv_x, R.id.tv_right, R.id.simple_toolbar_navigation_icon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_x://清空昵称
                // Clearing only changes the text; nothing is sent to the presenter.
                mNicknameET.setText("");
                break;
            case R.id.tv_right://点击右任,保存昵称
                String nickname = mNicknameET.getText().toString();//获取到昵称
                // A nickname that checkNickname rejects is not sent, and no loading state starts.
                if (getAppComponent().getDataComponent().checkNickname(nickname)) {//合法才上传
                    ((NicknameContract.Presenter) presenter).updateNickname(nickname);//上传昵称
                }
                break;
            case R.id.simple_toolbar_navigation_icon://返回
                getAppComponent().getDataComponent().hideKeyboard(getActivity());
                if (listener != null) {
                    listener.onNavigationBack2();
                }
                break;
            default:
                break;
        }
    }

    public interface Listener {//子部件与主届面交互接口
        void onSaveSuccess2();


        void onNavigationBack2();

    }

}
