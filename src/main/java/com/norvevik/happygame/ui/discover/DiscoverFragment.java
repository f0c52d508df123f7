/*
 * Discover page with a lol/dota2 toggle and links to the transfer, hero and equipment screens. The
 * toggle buttons set gameType and their own selected state. The hero and equipment rows read
 * gameType to choose the type extra they pass to HeroActivity.
 */
package com.norvevik.happygame.ui.discover;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseFragment;
import com.norvevik.happygame.ui.database.newdatabase.HeroActivity;
import com.norvevik.happygame.ui.database.transfer.TransferActivity;

/**
 * 发现
 */
public class DiscoverFragment extends BaseFragment {
    @BindView(R.id.btn_dis_lol)
    Button btnDisLol;
    @BindView(R.id.btn_dis_dota2)
    Button btnDisDota2;

    /**
     * Either "lol" or "dota2", starting at lol to match the button selected in onViewCreated.
     */
    private String gameType = "lol";
    @BindView(R.id.img_dis_transfer)
    ImageView imgDisTransfer;


    public DiscoverFragment() {
    }

    public static DiscoverFragment newInstance() {

        Bundle args = new Bundle();

        DiscoverFragment fragment = new DiscoverFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discover;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        btnDisLol.setSelected(true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=super.onCreateView(inflater,container,savedInstanceState);
        // Binds the fields and click handlers to the view returned by the base class, so the
        // buttons exist before onViewCreated uses them.
        ButterKnife.bind(this,view);
        return view;
    }
    @OnClick({R.id.img_dis_transfer,
            R.id.btn_dis_lol,
            R.id.btn_dis_dota2,
            R.id.ll_dis_hero,
            R.id.ll_dis_equip,})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_dis_transfer:
                // Starts the transfer screen through the activity field that BaseFragment
                // provides.
                activity.startActivity(new Intent(activity, TransferActivity.class));
                break;
            // Selecting one game clears the other button, so exactly one stays selected.
            case R.id.btn_dis_lol:
                gameType="lol";
                btnDisLol.setSelected(true);
                btnDisDota2.setSelected(false);
                break;
            case R.id.btn_dis_dota2:
                gameType="dota2";
                btnDisLol.setSelected(false);
                btnDisDota2.setSelected(true);
                break;
            case R.id.ll_dis_hero:
                openHeroList();
                break;
            case R.id.ll_dis_equip:
                openEquipList();

                break;

        }
    }
    /**
     * Hero list type is "lolyx" for lol and "dota2yx" otherwise; any gameType other than lol
     * counts as dota2.
     */
    private void openHeroList() {
        if (gameType.equals("lol")) {
            activity.startActivity(new Intent(activity, HeroActivity.class).putExtra("type", "lolyx"));
        } else {
            activity.startActivity(new Intent(activity, HeroActivity.class).putExtra("type", "dota2yx"));
        }
    }

    /**
     * Equipment opens the same HeroActivity with "lolzb" or "dota2zb", chosen the same way.
     */
    private void openEquipList() {
        if (gameType.equals("lol")) {
            activity.startActivity(new Intent(activity, HeroActivity.class).putExtra("type", "lolzb"));
        } else {
            activity.startActivity(new Intent(activity, HeroActivity.class).putExtra("type", "dota2zb"));
       }
    }
}
