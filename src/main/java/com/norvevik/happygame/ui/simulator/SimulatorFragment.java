/*
 * Runs the points simulator screen: it loads a scheme either from SharedPrefs under the key passed
 * in the "currentData" argument or from the bundled simdata.json defaults. It shows the scheme's
 * categories as tabbed ViewPager pages. Pages spend points through applyPointSelection, and named
 * schemes are saved as an entry in the "saveBeans" list plus a per-scheme object. Control flows
 * through numbered dialogs (types 0 to 6) built by showDialog. State is shared with
 * SimulatorActivity's static isInSubPage, tabIndex, pageIndex and dataVersion, and with the static
 * remainingPoint, which every reset path keeps in step with simulatorInfo.maxPoint.
 */
package com.norvevik.happygame.ui.simulator;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.norvevik.data.bean.simulator.SimInfo;
import com.norvevik.data.bean.simulator.SimulatorInfo;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseFragment;
import com.norvevik.happygame.util.ClipboardUtils;
import com.norvevik.happygame.util.DensityUtil;
import com.norvevik.happygame.util.SharedPrefs;
import com.norvevik.happygame.widget.SimpleToolbar;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import java.util.ArrayList;
import java.util.List;

/**
 * Des:模拟器主Fragment
 */

public class SimulatorFragment extends BaseFragment {


    @BindView(R.id.toolbar)
    SimpleToolbar toolbar;
    @BindView(R.id.img_sim_add)
    ImageView imgSimAdd;
    @BindView(R.id.img_sim_save)
    ImageView imgSimSave;

    @BindView(R.id.sim_tab_layout)
    TabLayout mTablayout;
    @BindView(R.id.txt_sim_current_point)
    TextView txtSimCurrentPoint;
    @BindView(R.id.ll_fl_sim)
    LinearLayout llFlSim;
    @BindView(R.id.but_sim_reload)
    Button butSimReload;
    @BindView(R.id.sim_view_pager)
    ViewPager mViewPager;

    /**
     * Created only in setupViewPager when a scheme exists; reloadData and the onResume reset
     * dereference it, so they need setupViewPager to have built it.
     */
    private SimulatorPagerAdapter pagerAdapter;
    /**
     * Raw text of simdata.json, read once in onViewCreated and re-parsed by every reload, so each
     * reset starts from the same defaults.
     */
    private String defaultJson = "";

    /**
     * Scheme being edited; may be swapped for a freshly parsed copy by reloadData, so other code
     * must not keep an old reference to it.
     */
    private SimulatorInfo simulatorInfo = new SimulatorInfo();

    /**
     * Name kept across a reset: dialog 0 copies the current scheme name here before reloading, so
     * the unnamed reloaded scheme can still be saved under it (dialogs 5 and 6 fall back to it).
     */
    private String schemeName = "";
    private Handler handler = new Handler();
    /**
     * Static copy of simulatorInfo.maxPoint, reassigned whenever maxPoint is reset or reduced.
     */
    public static int remainingPoint = 0;
    private List<SimInfo.DataListBean> savedBeans;
    /**
     * SharedPrefs key of the scheme on screen; after a save it becomes the new entry's
     * millisecond-timestamp key.
     */
    private String currentDataKey;
    /**
     * Set from an event-bus message and acted on in onResume only if it matches currentDataKey.
     */
    private String pendingDeleteKey;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_simulator;
    }

    @Override
    public void onResume() {
        // When the scheme on screen was deleted elsewhere, its stored copy is removed and the
        // screen falls back to the defaults. The pending key is cleared only once the read-back
        // confirms the entry is gone, so a failed removal is retried on the next resume.
        super.onResume();
        //如果当前界面的准备要删除的key和现在的key一样的话
        if (!TextUtils.isEmpty(pendingDeleteKey) && !TextUtils.isEmpty(currentDataKey) && pendingDeleteKey.equals(currentDataKey)) {
            SharedPrefs.remove(currentDataKey);
            SimulatorInfo ifs = (SimulatorInfo) SharedPrefs.getObject(currentDataKey);
            if (ifs == null) {
                reloadData();
                pendingDeleteKey = "";
            }

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listens for String events and stores whatever follows the first underscore as the key to
        // delete. For example, "DeleteSaveBeans_12345" gives "12345". The subscription is bound to
        // this fragment's lifecycle and delivers on the main thread, so the field is written on
        // the UI thread.
        getAppComponent().getEventBus().toObservable()
                .compose(this.<Object>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (o instanceof String) {
                            if (!TextUtils.isEmpty(o.toString())) {
                                String key = o.toString();
                                if (key.contains("DeleteSaveBeans_")) {
                                    int index = key.indexOf("_");
                                    pendingDeleteKey = key.substring(index + 1, key.length());
                                }
                            }
                        }
                    }
                });
        // A null read means no saved scheme exists under this key (or the key is absent), and the
        // defaults are used below.
        currentDataKey = getArguments().getString("currentData");
        simulatorInfo = (SimulatorInfo) SharedPrefs.getObject(currentDataKey);
        // While a sub page is open, leaving asks for confirmation through dialog 1; otherwise the
        // activity simply finishes.
        toolbar.setOnNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SimulatorActivity.isInSubPage) {
                    showDialog(1);
                } else {
                    activity.finish();
                }

            }
        });
        // Gives the toolbar's first right icon a 15dp end margin before the more-menu icon is set
        // on it.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.setMargins(0, 0, DensityUtil.dp2px(getContext(), 15.0f), 0);
        ((ImageView) toolbar.findViewById(R.id.simple_toolbar_right_icon1)).setLayoutParams(lp);
        toolbar.setRightFirstIcon(R.mipmap.ic_infodetail_toolbar_more);
        toolbar.setOnRightFirstIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoreMenu();
            }
        });

        defaultJson = ClipboardUtils.readFile(activity, "simdata.json");
        // With no saved scheme and no default JSON, simulatorInfo stays null and setupViewPager
        // only logs.
        if (simulatorInfo == null) {
            if (!TextUtils.isEmpty(defaultJson)) {
                simulatorInfo = parseSimulatorInfo(defaultJson);
                remainingPoint = simulatorInfo.maxPoint;
            }
        } else {
            //从已保存的方案初始化各分类点数
            SimulatorActivity.tabIndex = simulatorInfo.dataList.get(0).typePoint;
            // A saved scheme must hold at least three categories: the typePoint of categories 0, 1
            // and 2 is restored into the activity's tabIndex, pageIndex and dataVersion
            // respectively.
            SimulatorActivity.pageIndex = simulatorInfo.dataList.get(1).typePoint;
            SimulatorActivity.dataVersion = simulatorInfo.dataList.get(2).typePoint;
            remainingPoint = simulatorInfo.maxPoint;
        }
        // The pager must be built before updatePointText, and both need simulatorInfo to be loaded
        // first.
        setupViewPager();
        updatePointText();
    }

    private void setupViewPager() {
        if (simulatorInfo != null) {
            // The adapter is given the same SimulatorInfo object, so later edits to it reach the
            // pages once the adapter is notified.
            pagerAdapter = new SimulatorPagerAdapter(getChildFragmentManager(), simulatorInfo, activity);
            mViewPager.setAdapter(pagerAdapter);
            //让Tab和Vp关联
            mTablayout.setupWithViewPager(mViewPager);
            //设置Tab之间的分割线
            LinearLayout layout = (LinearLayout) mTablayout.getChildAt(0);
            layout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            layout.setDividerDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_sim_div));
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float v, int i1) {

                }

                @Override
                public void onPageSelected(int position) {

                    // Only pages 0 to 2 have a background; selecting any other position leaves the
                    // previous background in place.
                    if (position == 0) {
                        llFlSim.setBackgroundResource(R.mipmap.bg);
                    } else if (position == 1) {
                        llFlSim.setBackgroundResource(R.mipmap.bg2);
                    } else if (position == 2) {
                        llFlSim.setBackgroundResource(R.mipmap.bg3);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

        } else {
            Logger.log(className, "nullData");
        }
    }

    /**
     * Reload always asks first (dialog 0). Add resets at once unless a sub page is open, when
     * dialog 2 asks for confirmation.
     */
    @OnClick({R.id.but_sim_reload, R.id.img_sim_add, R.id.img_sim_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.but_sim_reload:
                showDialog(0);
                break;
            case R.id.img_sim_add:
                if (SimulatorActivity.isInSubPage) {
                    showDialog(2);
                } else {
                    reloadData();
                    schemeName = "";
                    reportEvent(R.string.str_desc_add_success);
                }
                break;
            case R.id.img_sim_save:
                // Save is refused when categories 0, 1 and 2 all have zero points. Otherwise, a
                // named scheme outside a sub page goes straight to the name dialog 5. For an
                // unnamed scheme, trace: in a sub page with schemeName empty gives dialog 4;
                // outside a sub page gives an error; in a sub page with schemeName "A" gives the
                // confirm dialog 6. A named scheme inside a sub page also reaches dialog 6.
                if (simulatorInfo != null && simulatorInfo.dataList != null) {
                    if (simulatorInfo.dataList.size() >= 3 && simulatorInfo.dataList.get(0).typePoint == 0 && simulatorInfo.dataList.get(1).typePoint == 0 && simulatorInfo.dataList.get(2).typePoint == 0) {
                        reportEvent(R.string.str_desc_add_error);
                    } else {
                        if (!simulatorInfo.name.equals("") && !SimulatorActivity.isInSubPage) {
                            showDialog(5);
                        } else if (simulatorInfo.name.equals("") && (schemeName.equals("") || !SimulatorActivity.isInSubPage)) {
                            if (SimulatorActivity.isInSubPage) {
                                showDialog(4);
                            } else {
                                reportEvent(R.string.str_desc_add_error);
                            }
                        } else {
                            showDialog(6);
                        }
                    }
                }
                break;
        }
    }

    //显示dialog
    public void showDialog(final int dialogType) {
        // Builds one layout for every type and sets only its texts and the input's visibility per
        // type. Types 1 and 3 show the same text but differ in what OK does. Cancel only closes
        // the dialog. OK closes it after acting, except for an empty name in types 4 and 5.
        View view = activity.getLayoutInflater().inflate(R.layout.sigin_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        // builder.show() already displays the dialog; the later dialog.show() runs after all
        // listeners are attached.
        final Dialog dialog = builder.show();
        dialog.setCanceledOnTouchOutside(false);
        TextView cancelView = (TextView) view.findViewById(R.id.sigin_txt_cancel);
        TextView okView = (TextView) view.findViewById(R.id.sigin_txt_ok);
        TextView content = (TextView) view.findViewById(R.id.txt_desc_content);

        final EditText editText = (EditText) view.findViewById(R.id.ed_desc_save);
        //设置颜色
        okView.setTextColor(getResources().getColor(R.color.color5));
        cancelView.setTextColor(getResources().getColor(R.color.color5));

        if (dialogType == 0) {
            //刷新
            content.setText(R.string.str_desc_reload_data);
            okView.setText(R.string.str_desc_sim_reload);
            cancelView.setText(R.string.cancel);
        } else if (dialogType == 1) {
            content.setText(R.string.str_desc_leave);
            okView.setText(R.string.str_desc_leave_ok);
            cancelView.setText(R.string.cancel);
        } else if (dialogType == 2) {
            //添加新方案
            if (!simulatorInfo.name.equals("")) {
                content.setText("\"" + simulatorInfo.name + "\"" + getString(R.string.str_desc_add_name));
            } else if (!schemeName.equals("")) {
                content.setText("\"" + schemeName + "\"" + getString(R.string.str_desc_add_name));
            } else {
                content.setText(R.string.str_desc_add);
            }
            okView.setText(R.string.str_desc_add_ok);
            cancelView.setText(R.string.cancel);
        } else if (dialogType == 3) {
            content.setText(R.string.str_desc_leave);
            okView.setText(R.string.str_desc_leave_ok);
            cancelView.setText(R.string.cancel);
        } else if (dialogType == 4 || dialogType == 5) {
            // Name input: it is prefilled with the current name, or with schemeName when dialog 5
            // opens for an unnamed scheme after a reload.
            if (dialogType == 5 && simulatorInfo.name.equals("")) {
                //保存虽然是5为类型,但是当前结果为空,依然相当于首次保存
                editText.setText(schemeName);
                editText.setSelection(schemeName.length());
            } else {
                editText.setText(simulatorInfo.name);
                editText.setSelection(simulatorInfo.name.length());
            }
            editText.setVisibility(View.VISIBLE);
            content.setGravity(Gravity.CENTER);
            content.setText(R.string.str_desc_fname);
            okView.setText(R.string.str_desc_ok);
            cancelView.setText(R.string.cancel);
        } else if (dialogType == 6) {
            content.setGravity(Gravity.CENTER);
            if (simulatorInfo.name.equals("")) {
                content.setText("\"" + schemeName + "\"" + getString(R.string.str_desc_sim_save));
            } else {
                content.setText("\"" + simulatorInfo.name + "\"" + getString(R.string.str_desc_sim_save));
            }
            okView.setText(R.string.save);
            cancelView.setText(R.string.cancel);
        }
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogType == 0) {
                    // Carries the current name into schemeName before the defaults replace the
                    // scheme, then clears the sub-page flag and the three indices.
                    if (!simulatorInfo.name.equals("")) {
                        schemeName = simulatorInfo.name;
                    }
                    reloadData();
                    SimulatorActivity.isInSubPage = false;
                    SimulatorActivity.tabIndex = 0;
                    SimulatorActivity.pageIndex = 0;
                    SimulatorActivity.dataVersion = 0;

                } else if (dialogType == 1) {
                    activity.finish();
                    SimulatorActivity.tabIndex = 0;
                    SimulatorActivity.pageIndex = 0;
                    SimulatorActivity.dataVersion = 0;
                } else if (dialogType == 2) {
                    schemeName = "";
                    reportEvent(R.string.str_desc_add_success);
                    SimulatorActivity.tabIndex = 0;
                    SimulatorActivity.pageIndex = 0;
                    SimulatorActivity.dataVersion = 0;
                    reloadData();
                    SimulatorActivity.isInSubPage = false;
                } else if (dialogType == 3) {
                    // Opens the saved-schemes screen, then discards the in-progress edit in the
                    // same way as a reset.
                    startActivity(new Intent(activity, SimLookActivity.class));
                    SimulatorActivity.isInSubPage = false;
                    SimulatorActivity.tabIndex = 0;
                    SimulatorActivity.pageIndex = 0;
                    SimulatorActivity.dataVersion = 0;
                    reloadData();
                } else if (dialogType == 4 || dialogType == 5) {
                    //获取输入框信息
                    String trim = editText.getText().toString().trim();
                    if (TextUtils.isEmpty(trim)) {
                        reportEvent(R.string.str_desc_sim_not_null);
                        return;
                    } else {
                        SimulatorActivity.isInSubPage = false;
                        showToast(getString(R.string.str_desc_scheme_success));
                        //先获取
                        savedBeans = (List<SimInfo.DataListBean>) SharedPrefs.getObject("saveBeans");
                        if (savedBeans == null) {
                            savedBeans = new ArrayList<>();
                        }
                        int index = 0;
                        //剔除存在
                        if (dialogType == 5) {
                            for (int i = 0; i < savedBeans.size(); i++) {
                                if (savedBeans.get(i).currentData.equals(currentDataKey)) {
                                    savedBeans.remove(i);
                                    index = i;
                                }
                            }
                        }

                        List<SimInfo.DataListBean> beans = new ArrayList<>();
                        //添加新的集合
                        SimInfo.DataListBean listBean = new SimInfo.DataListBean();
                        //进行拼接字符串
                        listBean.allPoint = simulatorInfo.dataList.get(0).typePoint + "/" + simulatorInfo.dataList.get(1).typePoint + "/" + simulatorInfo.dataList.get(2).typePoint;
                        listBean.title = trim;
                        // Each save gets a new key from the current time in milliseconds, so an
                        // overwrite also moves the scheme to a new key.
                        listBean.currentData = System.currentTimeMillis() + "";
                        listBean.isVisibility = false;
                        beans.add(listBean);
                        savedBeans.addAll(index, beans);
                        simulatorInfo.name = listBean.title;
                        // From here on, share and later overwrites refer to the newly saved entry.
                        currentDataKey = listBean.currentData;
                        //保存到本地
                        SharedPrefs.putObject("saveBeans", savedBeans);
                        SharedPrefs.putObject(listBean.currentData, simulatorInfo);
                    }
                } else if (dialogType == 6) {
                    // Confirming dialog 6 leads into the name dialog 5, so the user can keep or
                    // change the name before the save happens.
                    dialog.cancel();
                    showDialog(5);
                }
                dialog.cancel();
            }
        });
        // Focusing the name field brings up the keyboard after a short delay.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    showSoftInputDelayed();
                }
            }
        });
        dialog.show();
    }

    private void showSoftInputDelayed() {
        // Waits 100 ms, then toggles the soft keyboard with no show flags and HIDE_NOT_ALWAYS as
        // the hide flag.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0,
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 100);
    }

    //刷新数据
    private void reloadData() {
        // Replaces the scheme with a fresh parse of the defaults, so nothing chosen earlier
        // survives. It resets the remaining points to the default maximum and makes the adapter
        // redraw its pages. pagerAdapter must already exist.
        simulatorInfo = new SimulatorInfo();
        simulatorInfo = parseSimulatorInfo(defaultJson);
        pagerAdapter.setSimulatorInfo(simulatorInfo);
        remainingPoint = simulatorInfo.maxPoint;
        pagerAdapter.notifyDataSetChanged();
        updatePointText();
    }

    private void showMoreMenu() {
        View inflate = View.inflate(activity, R.layout.sim_bottom_dialog, null);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The popup is the screen width less 60 px wide and 160dp tall, anchored at the bottom
        // centre of this fragment's view.
        final PopupWindow popupWindow = new PopupWindow(inflate, screenWidth - 60, DensityUtil.dp2px(activity, 160.0f));
        TextView txtsimShare = (TextView) inflate.findViewById(R.id.txt_sim_share);
        TextView txtsimLook = (TextView) inflate.findViewById(R.id.txt_sim_look);
        TextView txtSimCancel = (TextView) inflate.findViewById(R.id.txt_sim_cancel);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.Animation);
        // Replaces the BitmapDrawable set above; the later ColorDrawable is the one the popup
        // uses.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        View viewBase = getView();
        popupWindow.showAtLocation(viewBase,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupWindow.showAsDropDown(inflate);
        // Dims the whole activity window to half opacity while the menu is open; the dismiss
        // listener below restores full opacity.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 0.5f;
        activity.getWindow().setAttributes(params);
        //分享
        txtsimShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing needs a saved scheme (a non-empty key, outside a sub page) with points
                // in at least one of the first three categories. Otherwise the same toast is shown
                // for both cases. The share screen receives only the key and reads the scheme from
                // it.
                if (!SimulatorActivity.isInSubPage && !TextUtils.isEmpty(currentDataKey)) {
                    if (simulatorInfo.dataList.get(0).typePoint == 0 && simulatorInfo.dataList.get(1).typePoint == 0 && simulatorInfo.dataList.get(2).typePoint == 0) {
                        showToast(getString(R.string.str_desc_add_success_ok));
                    } else {
                        startActivity(new Intent(activity, SimShareActivity.class).putExtra("currentData", currentDataKey));
                    }
                } else {
                    showToast(getString(R.string.str_desc_add_success_ok));
                }
                popupWindow.dismiss();
            }
        });
        txtsimLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving for the saved-schemes screen from a sub page goes through dialog 3,
                // which also resets the current edit.
                if (SimulatorActivity.isInSubPage) {
                    showDialog(3);
                } else {
                    startActivity(new Intent(activity, SimLookActivity.class));
                }
                popupWindow.dismiss();
            }
        });
        //取消菜单
        txtSimCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                params.alpha = 1.0f;
                activity.getWindow().setAttributes(params);
            }
        });
    }

    private void updatePointText() {
        // Shows maxPoint, which holds the points still left to spend, not the points spent.
        txtSimCurrentPoint.setText(getString(R.string.str_desc_point) + simulatorInfo.maxPoint);
    }

    /**
     * 设置选中项与积分
     *
     * @param key        分类key
     * @param if_up_down 上下盘
     * @param point      积分
     * @param title      风格名称
     * @param dates      每个对象数据
     */
    public void applyPointSelection(String key, int if_up_down, int point, String title, List<SimulatorInfo.DataListBean.DataListBeanRow> dates) {
        //扣减积分

        simulatorInfo.maxPoint = simulatorInfo.maxPoint - point;
        remainingPoint = simulatorInfo.maxPoint;
        //第一步,判断积分是否大于0,如果等于0的话,什么操作都没有,其他的情况下都有正常操作
        if (remainingPoint > 0) {
            //遍历每个分类
            for (int i = 0; i < simulatorInfo.dataList.size(); i++) {

                //默认选中第一项和第二项
                if (simulatorInfo.dataList.get(i).dataList.get(0).dataList.get(0).selectType == 0 || simulatorInfo.dataList.get(i).dataList.get(0).dataList.get(1).selectType == 0) {
                    simulatorInfo.dataList.get(i).dataList.get(0).dataList.get(0).selectType = 1;
                    simulatorInfo.dataList.get(i).dataList.get(0).dataList.get(1).selectType = 1;
                }

                for (int j = 0; j < simulatorInfo.dataList.get(i).dataList.size(); j++) {
                    // A two-cell row opens the next row's three cells when one of its cells has
                    // selectType 2 or their currentSelectPoint values add up to 5. For example, 3
                    // + 2 opens the next row. This branch reads row j + 1 with three cells, so a
                    // two-cell row must never be a category's last row.
                    if (simulatorInfo.dataList.get(i).dataList.get(j).dataList.size() == 2) {
                        //如果二元相加等于5,整个矩形块儿直接亮起
                        if (simulatorInfo.dataList.get(i).dataList.get(j).dataList.get(0).selectType == 2 || simulatorInfo.dataList.get(i).dataList.get(j).dataList.get(1).selectType == 2 || (simulatorInfo.dataList.get(i).dataList.get(j).dataList.get(0).currentSelectPoint + simulatorInfo.dataList.get(i).dataList.get(j).dataList.get(1).currentSelectPoint) == 5) {
                            if (simulatorInfo.dataList.get(i).dataList.get(j + 1).dataList.get(0).selectType == 0) {
                                simulatorInfo.dataList.get(i).dataList.get(j + 1).dataList.get(0).selectType = 1;
                                simulatorInfo.dataList.get(i).dataList.get(j + 1).dataList.get(1).selectType = 1;
                                simulatorInfo.dataList.get(i).dataList.get(j + 1).dataList.get(2).selectType = 1;
                            }

                        } else {
                            // If no advance happens, a 1 on either cell is copied to the other, so
                            // both cells of the row are available together.
                            if (simulatorInfo.dataList.get(i).dataList.get(j).dataList.get(0).selectType == 1) {
                                simulatorInfo.dataList.get(i).dataList.get(j).dataList.get(1).selectType = 1;
                            } else if (simulatorInfo.dataList.get(i).dataList.get(j).dataList.get(1).selectType == 1) {
                                simulatorInfo.dataList.get(i).dataList.get(j).dataList.get(0).selectType = 1;
                            }
                        }

                    } else {

                        //如果三个都等于2或者其中一个等于2直接操作下一个
                        if (simulatorInfo.dataList.get(i).dataList.get(j).dataList.get(0).selectType == 2 ||simulatorInfo.dataList.get(i).dataList.get(j).dataList.get(1).selectType == 2 ||simulatorInfo.dataList.get(i).dataList.get(j).dataList.get(2).selectType == 2) {
                            if (j != 5) {
                                if (simulatorInfo.dataList.get(i).dataList.get(j + 1).dataList.get(0).selectType == 0) {
                                    simulatorInfo.dataList.get(i).dataList.get(j + 1).dataList.get(0).selectType = 1;
                                    simulatorInfo.dataList.get(i).dataList.get(j + 1).dataList.get(1).selectType = 1;
                                }

                            }
                        } else {
                            // Otherwise a 1 on any one cell is spread to the other two, keeping
                            // all three cells of the row in the same state.
                            if (simulatorInfo.dataList.get(i).dataList.get(j).dataList.get(0).selectType == 1) {
                                simulatorInfo.dataList.get(i).dataList.get(j).dataList.get(1).selectType = 1;
                                simulatorInfo.dataList.get(i).dataList.get(j).dataList.get(2).selectType = 1;
                            } else if (simulatorInfo.dataList.get(i).dataList.get(j).dataList.get(1).selectType == 1) {
                                simulatorInfo.dataList.get(i).dataList.get(j).dataList.get(0).selectType = 1;
                                simulatorInfo.dataList.get(i).dataList.get(j).dataList.get(2).selectType = 1;
                            } else if (simulatorInfo.dataList.get(i).dataList.get(j).dataList.get(2).selectType == 1) {
                                simulatorInfo.dataList.get(i).dataList.get(j).dataList.get(0).selectType = 1;
                                simulatorInfo.dataList.get(i).dataList.get(j).dataList.get(1).selectType = 1;
                            }


                        }

                    }

                }

            }
        }

        updatePointText();

        if (pagerAdapter != null) {
            // The category whose typeName equals title gets the spent points added to its total;
            // this is what save, share and the restored indices read. If no name matches, no total
            // changes.
            for (int i = 0; i < simulatorInfo.dataList.size(); i++) {

                if (title.equals(simulatorInfo.dataList.get(i).typeName)) {
                    //计算按钮下标已选中的积分
                    simulatorInfo.dataList.get(i).typePoint = simulatorInfo.dataList.get(i).typePoint + point;
                }

            }


            // The adapter is updated before the matching category's rows are replaced below.
            pagerAdapter.updateSelectPoint(simulatorInfo, key, if_up_down);
        }
        // The caller's row list replaces category 0, 1 or 2 by matching title against three string
        // resources. Any other title leaves the rows as they are.
        if (title.equals(getString(R.string.str_desc_sim_xm))) {
            simulatorInfo.dataList.get(0).dataList = dates;
        } else if (title.equals(getString(R.string.str_desc_sim_gz))) {
            simulatorInfo.dataList.get(1).dataList = dates;
        } else if (title.equals(getString(R.string.str_desc_sim_jj))) {
            simulatorInfo.dataList.get(2).dataList = dates;
        }
    }


    /**
     * Any parse or conversion failure yields an empty SimulatorInfo and is logged, so callers
     * always get an object back rather than an exception.
     */
    public SimulatorInfo parseSimulatorInfo(String json) {
        SimulatorInfo mSimulatorInfo;
        try {
            mSimulatorInfo = JSON.parseObject(json).toJavaObject(SimulatorInfo.class);
        } catch (Exception e) {
            mSimulatorInfo = new SimulatorInfo();
            Logger.log(className, ">>>>解析error" + e.toString());
        }
        return mSimulatorInfo;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the @BindView fields to the view built by the base class; onViewCreated runs after
        // this returns and depends on those fields.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }
}
