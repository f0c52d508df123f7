/*
 * Bottom-sheet dialog fragment that lets the user pick a sex and sends the choice through a
 * SexEditPresenter. setupDialog inflates the layout and binds the two clickable views; a click
 * calls presenter.updateSex, and the presenter's callbacks drive a progress dialog. On success it
 * notifies the hosting context through InteractionListener, posts "modify_sex_succ" on the event
 * bus and dismisses itself. On failure it only hides the progress dialog, so the sheet stays open
 * for another choice.
 */
package com.norvevik.happygame.ui.personal;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvevik.data.bean.login.User;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.base.BaseBottomSheetFragment;

public class SelectSexFragment extends BaseBottomSheetFragment<SexEditContract.Presenter> implements SexEditContract.View2 {
    /**
     * The hosting context must implement this; onAttach refuses any context that does not.
     */
    public interface InteractionListener{
        void onSexModified();
    }
    /**
     * An empty Bundle is set so the fragment carries arguments even though none are needed.
     */
    public static SelectSexFragment newInstance(){
        SelectSexFragment selectSexFragment = new SelectSexFragment();
        selectSexFragment.setArguments(new Bundle());
        return selectSexFragment;
    }

    private InteractionListener listener;
    private ProgressDialog progressDialog;

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        View view = View.inflate(getContext(), R.layout.fragment_select_sex, null);

        // Binding to the inflated view before it becomes the dialog's content wires the clicks on
        // tv_male and tv_female to onClick.
        ButterKnife.bind(this, view);

        getDialog().setContentView(view);
    }

    @OnClick(value = {R.id.tv_male,R.id.tv_female})
    public void onClick(View view){
        // Any other id falls through the switch without starting an update.
        switch (view.getId()){
            case R.id.tv_male:
                presenter.updateSex(User.SEX_MAIE);
                break;
            case R.id.tv_female:
                presenter.updateSex(User.SEX_FEMAIE);
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Checking at attach time means a host that does not implement InteractionListener fails
        // right away with a RuntimeException, not later when an update succeeds.
        if(context instanceof InteractionListener){
            this.listener = (InteractionListener) context;
        }else{
            throw new RuntimeException(context.toString() + " must implement InteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach, which is why onSexUpdated checks for null before notifying.
        this.listener = null;
    }

    @Override
    protected SexEditContract.Presenter createPresenter() {
        // The presenter is created through addFragment from its class rather than constructed
        // directly.
        return addFragment(SexEditPresenter.class);
    }

    @Override
    public void onViewReady() {

    }

    @Override
    public void showLoading() {
        // The progress dialog is built once on the first update and reused for later ones.
        if(progressDialog==null){
            progressDialog = getAppComponent().getDataComponent().createProgressDialog(getContext(),R.string.account_modifying_sex);
        }

        progressDialog.show();
    }

    @Override
    public void onSexUpdated() {
        // The progress dialog is closed before the listener, the event bus and the sheet's own
        // dismiss are handled.
        dismissProgress();
        if(listener!=null){
            listener.onSexModified();
        }

        getAppComponent().getEventBus().post("modify_sex_succ");
        dismiss();
    }

    @Override
    public void onSexUpdateFailed() {
        // The sheet stays open after a failure so the user can pick again.
        dismissProgress();
    }

    private void dismissProgress(){
        // Guards both the case where loading was never shown, leaving the dialog null, and the
        // case where it is no longer showing.
        if(progressDialog!=null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }
}
