/*
 * Shows a borderless, untitled dialog holding a help image for one competition type, loaded with
 * Glide from a remote path built from the type code. newInstance puts the code and a flag in the
 * arguments bundle, and onCreate reads them back before setupDialog inflates the layout, binds the
 * views and starts the load. The progress bar stays visible until the load ends. On failure a
 * toast appears and the dialog closes. The Activity from onAttach supplies the toast's context.
 */
package com.norvevik.happygame.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norvevik.happygame.R;
import com.norvevik.happygame.component.ApplicationComponent;

public class GuessDetailBetHelpDialog extends DialogFragment {
    private String competitionTypeCode;
    private Activity activity;
    private ApplicationComponent callback;

    @BindView(R.id.iv_bet_type_help)
    ImageView mIvBetTypeHelp;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;


    private boolean isGuessFun;

    /**
     * These keys must match the ones read in onCreate exactly, spelling included.
     */
    public static GuessDetailBetHelpDialog newInstance(String competitionTypeCode, boolean isGussFun) {
        Bundle args = new Bundle();
        args.putString("COMPETITIONTYPECODE", competitionTypeCode);
        args.putBoolean("ISGUSSSFUN", isGussFun);
        GuessDetailBetHelpDialog fragment = new GuessDetailBetHelpDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, competitionTypeCode stays null, and string concatenation turns the
        // image name into null.png.
        if (bundle != null) {
            competitionTypeCode = bundle.getString("COMPETITIONTYPECODE");
            isGuessFun = bundle.getBoolean("ISGUSSSFUN");
        }
    }

    @Override
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        final Window window = dialog.getWindow();
        // requestFeature has to run before setContentView below, or the platform throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the layout's own drawing visible.
        window.setBackgroundDrawableResource(android.R.color.transparent);

        View view = View.inflate(getContext(), R.layout.dialog_guessdetail_bet_help, null);
        // Binding has to come before the Glide call, which uses mIvBetTypeHelp and mProgressBar.
        ButterKnife.bind(this, view);
        dialog.setContentView(view);
        // The file name is the type code plus .png, so a code X loads X.png from this folder.
        String url = "http://app.example/assets/images/app/zh_CN/guessTypeDesc/" + competitionTypeCode + ".png";
        Glide.with(this)
                .load(url)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target,
                                          boolean isFirstResource) {
                        // Both callbacks return false, so Glide keeps its default handling. On
                        // success that default handling puts the image into mIvBetTypeHelp.
                        mProgressBar.setVisibility(View.GONE);
                        Toast.makeText(activity, activity.getResources().getString(R.string.net_connect_fail), Toast.LENGTH_SHORT).show();
                        // A failed load closes the whole dialog instead of leaving the image
                        // empty.
                        getDialog().dismiss();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                             boolean isFromMemoryCache, boolean isFirstResource) {
                        mProgressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(mIvBetTypeHelp);

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for the toast shown in the load failure callback.
        this.activity = activity;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
