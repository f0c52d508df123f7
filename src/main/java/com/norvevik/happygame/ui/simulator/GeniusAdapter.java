/*
 * Renders the talent-point simulator as RecyclerView rows and lets the user raise or lower points
 * per talent slot, either by tapping a slot icon or through a long-press dialog with add and
 * remove buttons. Type-1 rows hold two slots, and once their points add up to 5 a raise on one
 * side moves a point from the other side; type-2 rows hold three slots, and a follow-up tap moves
 * one point from another slot. The click handlers change the row beans, the static
 * SimulatorFragment.remainingPoint and the adapter's lastRequestId, totalPoints and
 * combinedPoints, then report each change through UpgradeListener.onSkillChanged. convert only
 * wires views and listeners; every data change happens later, at click time.
 */
package com.norvevik.happygame.ui.simulator;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevik.data.bean.simulator.SimulatorInfo;
import com.norvevik.data.bean.simulator.SimulatorInfo.DataListBean.DataListBeanRow;
import com.norvevik.happygame.R;
import com.jakewharton.rxbinding.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 天赋Adapter
 **/
public class GeniusAdapter extends BaseMultiItemQuickAdapter<SimulatorItem> {

    /**
     * Used to inflate the long-press dialogs and to read string resources; the dialog code casts
     * it to SimulatorActivity, so it must be that activity or every long press ends in a
     * ClassCastException.
     */
    private Context context;
    /**
     * Shared by every row: its typePoint is compared with each row's minActivationPoint to decide
     * whether taps and dialog buttons do anything, and its typeName is passed to the listener and
     * shown in the must-point hint.
     */
    private SimulatorInfo.DataListBean typeInfo;
    /**
     * Layout position of the row that last took a follow-up raise; the dispatch checks compare it
     * with the clicked row's position to choose which callback to send, and each drop of a slot to
     * zero resets it to 99.
     */
    private int lastRequestId = 99;
    /**
     * 左右技能点总和
     */
    private int totalPoints;
    /**
     * 左右中技能点总和
     */
    private int combinedPoints;

    /**
     * Registers item type 1 to the two-slot layout and type 2 to the three-slot layout; any item
     * reporting another type gets no layout mapping here and is skipped by convert's default
     * branch.
     */
    public GeniusAdapter(Context context, List<SimulatorItem> data, SimulatorInfo.DataListBean typeInfo) {
        super(data);
        this.context = context;
        // The numbers passed here must match what SimulatorItem reports as its item type, since
        // convert switches on the same 1 and 2.
        addItemType(1, R.layout.item_sim_type1);
        addItemType(2, R.layout.item_sim_type2);
        this.typeInfo = typeInfo;
    }

    /**
     * Called by the base adapter on every bind, including rebinds after scrolling, so all
     * listeners are replaced each time and always capture the bean of the row now shown.
     */
    @Override
    protected void convert(final BaseViewHolder helper, SimulatorItem item) {
        // Item type 1 builds a row with two slots at dataList indices 0 and 1; item type 2 builds
        // a row with three slots at indices 0, 1 and 2; the list must hold at least that many
        // entries or get throws.
        switch (helper.getItemViewType()) {
            case 1:
                // The cast requires every type-1 item to carry a DataListBeanRow; the final local
                // lets the click closures below read and change that same bean later.
                final SimulatorInfo.DataListBean.DataListBeanRow data = (SimulatorInfo.DataListBean.DataListBeanRow) item.getData();
                final RelativeLayout rlLetfType1 = helper.getView(R.id.rl_left_sim_type1);
                final RelativeLayout rlRightType1 = helper.getView(R.id.rl_right_sim_type1);
                final ImageView imgLeftType1 = helper.getView(R.id.img_left_sim_type1);
                final ImageView imgRightType1 = helper.getView(R.id.img_right_sim_type1);
                final ImageView imgCententFgxType1 = helper.getView(R.id.img_centent_fgx_type1);
                //左边天赋点数
                final TextView txtLeftType1 = helper.getView(R.id.txt_left_sim_type1);
                final TextView txtRightType1 = helper.getView(R.id.txt_right_sim_type1);
                //状态设置背景和IMG
                SimulatorBackgroundHelper.applyStateBackground(data.dataList.get(0).code, data.dataList.get(0).selectType, imgLeftType1, rlLetfType1);
                SimulatorBackgroundHelper.applyStateBackground(data.dataList.get(1).code, data.dataList.get(1).selectType, imgRightType1, rlRightType1);
                //长按弹出dialog
                showType1LeftDialog(imgLeftType1, data, helper);
                showType1RightDialog(imgRightType1, data, helper);
                //设置左边图片单击事件
                imgLeftType1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The two branches call the same method, so together they act whenever
                        // typePoint is at least minActivationPoint, as long as maxLevel is not
                        // negative. With min 5 and max 5: typePoint 4 does nothing, 5 to 10 takes
                        // the second branch, and 11 or more takes the first.
                        if (data.minActivationPoint < typeInfo.typePoint && typeInfo.typePoint > data.minActivationPoint + data.dataList.get(0).maxLevel) {
                            increaseLeftLevel(data, helper);
                        } else if (data.minActivationPoint <= typeInfo.typePoint && typeInfo.typePoint <= data.minActivationPoint + data.dataList.get(0).maxLevel) {
                            increaseLeftLevel(data, helper);
                        }
                    }
                });
                //设置右边图片单击事件
                imgRightType1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same gate as the left icon, tested against the right slot's maxLevel;
                        // typePoint below minActivationPoint ignores the tap.
                        if (data.minActivationPoint < typeInfo.typePoint && typeInfo.typePoint > data.minActivationPoint + data.dataList.get(1).maxLevel) {
                            increaseRightLevel(data, helper);
                        } else if (data.minActivationPoint <= typeInfo.typePoint && typeInfo.typePoint <= data.minActivationPoint + data.dataList.get(1).maxLevel) {
                            increaseRightLevel(data, helper);
                        }
                    }
                });
                // A slot with zero points hides its count label, so an untouched talent shows only
                // its icon.
                if (data.dataList.get(0).currentSelectPoint > 0) {
                    txtLeftType1.setVisibility(View.VISIBLE);
                } else {
                    txtLeftType1.setVisibility(View.GONE);
                }

                if (data.dataList.get(1).currentSelectPoint > 0) {
                    txtRightType1.setVisibility(View.VISIBLE);
                } else {
                    txtRightType1.setVisibility(View.GONE);
                }

                //中间竖线根据两边点数显示4种图片
                if (data.dataList.get(0).currentSelectPoint == 5) {
                    //左边点数是5
                    imgCententFgxType1.setBackgroundResource(R.mipmap.ic_sim_fgx1);
                } else if (data.dataList.get(1).currentSelectPoint == 5) {
                    //右边点数是5
                    imgCententFgxType1.setBackgroundResource(R.mipmap.ic_sim_fgx4);
                } else if (data.dataList.get(0).currentSelectPoint + data.dataList.get(1).currentSelectPoint != 5
                        && (data.dataList.get(0).currentSelectPoint <= 0 || data.dataList.get(1).currentSelectPoint <= 0)) {
                    //两边点数相加不是5，并且其中一边没有加技能点时的中间图片
                    imgCententFgxType1.setBackgroundResource(R.mipmap.ic_sim_fgx2);
                } else {
                    //其他情况
                    imgCententFgxType1.setBackgroundResource(R.mipmap.ic_sim_fgx3);
                }
                // Shows current and maximum points, such as "3/5". The divider above picks
                // ic_sim_fgx1 when the left has 5 and ic_sim_fgx4 when the right has 5. Otherwise,
                // left 3 and right 0 gives a sum other than 5 with one empty side, so fgx2; left 2
                // and right 1 gives fgx3.
                txtLeftType1.setText("" + data.dataList.get(0).currentSelectPoint + "/" + data.dataList.get(0).maxLevel);
                txtRightType1.setText("" + data.dataList.get(1).currentSelectPoint + "/" + data.dataList.get(1).maxLevel);
                break;
            case 2:
                // Type-2 rows use the same bean class as type 1 but read three slots, so the
                // backing list needs a third entry.
                final SimulatorInfo.DataListBean.DataListBeanRow data2 = (SimulatorInfo.DataListBean.DataListBeanRow) item.getData();
                final RelativeLayout rlLetfType2 = helper.getView(R.id.rl_left_sim_type2);
                final RelativeLayout rlCententType2 = helper.getView(R.id.rl_centent_sim_type2);
                final RelativeLayout rlRightType2 = helper.getView(R.id.rl_right_sim_type2);
                //图片
                final ImageView imgLeftType2 = helper.getView(R.id.img_left_sim_type2);
                final ImageView imgCententType2 = helper.getView(R.id.img_centent_sim_type2);
                final ImageView imgRightType2 = helper.getView(R.id.img_right_sim_type2);
                //状态设置背景和IMG
                SimulatorBackgroundHelper.applyStateBackground(data2.dataList.get(0).code, data2.dataList.get(0).selectType, imgLeftType2, rlLetfType2);
                SimulatorBackgroundHelper.applyStateBackground(data2.dataList.get(1).code, data2.dataList.get(1).selectType, imgCententType2, rlCententType2);
                SimulatorBackgroundHelper.applyStateBackground(data2.dataList.get(2).code, data2.dataList.get(2).selectType, imgRightType2, rlRightType2);
                //长按事件
                showType2Dialog("left", imgLeftType2, data2, helper);
                showType2Dialog("centent", imgCententType2, data2, helper);
                showType2Dialog("right", imgRightType2, data2, helper);
                imgLeftType2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unlike a type-1 tap, this only acts when the tapped slot still has zero
                        // points; raising a slot that already has points goes through the dialog's
                        // add button.
                        tryActivateSkill(0, data2, helper);
                    }
                });

                imgCententType2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tryActivateSkill(1, data2, helper);
                    }
                });

                imgRightType2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tryActivateSkill(2, data2, helper);
                    }
                });
                break;
            // Any other view type gets no views or listeners bound.
            default:
                break;
        }
    }

    /**
     * 激活技能
     *
     * @param index 选择哪侧技能
     */
    private void tryActivateSkill(int index, DataListBeanRow data, BaseViewHolder helper) {
        // Leaves slots that already hold points unchanged. Example: a slot at 2 of 5 ignores the
        // tap, while a slot at 0 goes on to the typePoint gate.
        if (data.dataList.get(index).currentSelectPoint == 0) {
            // Same typePoint gate as the type-1 icons: with maxLevel not negative, the two
            // branches together accept every typePoint at or above minActivationPoint.
            if (data.minActivationPoint < typeInfo.typePoint && typeInfo.typePoint > data.minActivationPoint + data.dataList.get(index).maxLevel) {
                activateSkill(index, data, helper);
            } else if (data.minActivationPoint <= typeInfo.typePoint && typeInfo.typePoint <= data.minActivationPoint + data.dataList.get(index).maxLevel) {
                activateSkill(index, data, helper);
            }
        }
    }

    //左侧点数增加
    private void increaseLeftLevel(DataListBeanRow data, BaseViewHolder helper) {
        //左侧没到满级和可选择类型时增加点数
        if (data.dataList.get(0).currentSelectPoint != 5 && data.dataList.get(0).selectType != 0) {
            //标记没进行首次加点操作时
            if (!data.isFirstSelect) {
                //检查剩余点数是否小于最大值
                if (SimulatorFragment.remainingPoint < data.dataList.get(0).maxLevel) {
                    //把剩余点数全部给选中saga的当前点
                    data.dataList.get(0).currentSelectPoint = SimulatorFragment.remainingPoint;
                } else {
                    //把最大等级赋值给选中saga技能等级
                    data.dataList.get(0).currentSelectPoint = data.dataList.get(0).maxLevel;
                }
            } else {
                //标记进行过首次加点操作时
                //把选中的id保存
                lastRequestId = helper.getLayoutPosition();
                // Only the follow-up path records lastRequestId, so the first raise on a row is
                // compared against whatever position an earlier raise left there.
                if (data.dataList.get(0).currentSelectPoint < data.dataList.get(0).maxLevel) {
                    //当前等级等于不可选择状态在加点时，把另一侧改成可选状态
                    if (data.dataList.get(0).currentSelectPoint == 4) {
                        // Once this side is about to leave 4, the other side's selectType is set
                        // to 1 so the later dispatch check on that selectType can pass.
                        data.dataList.get(1).selectType = 1;
                    }

                    //当前加了点数，另一天也加点点数时
                    if (data.dataList.get(1).currentSelectPoint > 0) {
                        //检查当前等级到等于5点时，减少另一侧，加上当前侧
                        if (data.dataList.get(0).currentSelectPoint + data.dataList.get(1).currentSelectPoint == 5) {
                            // Moves one point from right to left while keeping the sum at 5.
                            // Example: left 3, right 2 becomes left 4, right 1.
                            data.dataList.get(0).currentSelectPoint++;
                            data.dataList.get(1).currentSelectPoint--;
                        }
                    }
                }
            }
            //计算左右两侧点数总和
            totalPoints = data.dataList.get(0).currentSelectPoint + data.dataList.get(1).currentSelectPoint;
            // Checked in order: a full left side on the recorded row reports state 2 with total 0;
            // a pair summing to 5 on that row reports state 1; a full left side on any other row
            // reports state 2 with the pair total and a forced first-select flag; otherwise the
            // right side must be selectable and the sum not 5.
            if (data.dataList.get(0).currentSelectPoint == 5 && lastRequestId == helper.getLayoutPosition()) {
                //处理加满5点返回业务数据
                //发送 选中天赋级别、天赋类型、天赋id、天赋点类型、总点数值、选中天赋id、移除0、是否首次天赋
                listener.onSkillChanged(data.dataList.get(0).currentSelectPoint, 2, data.dataList.get(0).code, 0, typeInfo.typeName, helper.getLayoutPosition(), 0, data.isFirstSelect);
            } else if (totalPoints == 5 && lastRequestId == helper.getLayoutPosition()) {
                //当点满5点时，另一侧45弹出，在另一侧点了一点马上点当前侧
                listener.onSkillChanged(data.dataList.get(0).currentSelectPoint, 1, data.dataList.get(0).code, 0, typeInfo.typeName, helper.getLayoutPosition(), 0, data.isFirstSelect);
            } else if (data.dataList.get(0).currentSelectPoint == 5) {
                //发送 选中天赋级别、天赋类型、天赋id、天赋点类型、总点数值、选中天赋id、移除0、是否首次天赋
                listener.onSkillChanged(data.dataList.get(0).currentSelectPoint, 2, data.dataList.get(0).code, totalPoints, typeInfo.typeName, helper.getLayoutPosition(), 0, true);
            } else if (data.dataList.get(1).selectType > 0 && (data.dataList.get(0).currentSelectPoint + data.dataList.get(1).currentSelectPoint != 5)) {
                // Here the increment happens after the dispatch checks. Example: first-select set,
                // left 2, right 0, remainingPoint 3: left becomes 3 and the listener gets state 1
                // with total 1. This method never subtracts from remainingPoint itself.
                if (data.isFirstSelect && SimulatorFragment.remainingPoint > 0) {
                    //加点，改变状态，修改保存值
                    data.dataList.get(0).currentSelectPoint++;
                    // Reaching 5 with this increment reports state 2, as the full-side branches
                    // above do; any lower value reports state 1.
                    if (data.dataList.get(0).currentSelectPoint == 5) {
                        listener.onSkillChanged(data.dataList.get(0).currentSelectPoint, 2, data.dataList.get(0).code, 1, typeInfo.typeName, helper.getLayoutPosition(), 0, data.isFirstSelect);
                    } else {
                        listener.onSkillChanged(data.dataList.get(0).currentSelectPoint, 1, data.dataList.get(0).code, 1, typeInfo.typeName, helper.getLayoutPosition(), 0, data.isFirstSelect);
                    }
                } else if (!data.isFirstSelect && SimulatorFragment.remainingPoint > 0) {
                    //多点加点
                    listener.onSkillChanged(data.dataList.get(0).currentSelectPoint, 1, data.dataList.get(0).code, totalPoints, typeInfo.typeName, helper.getLayoutPosition(), 0, true);
                }
            }
        }
    }

    /**
     * 长按事件，弹出dialog
     * 点击事件，单击加点
     */
    private void showType1LeftDialog(ImageView imgLeftType1, final DataListBeanRow data, final BaseViewHolder helper) {
        // Returning true from the long-click handler consumes the press, so the tap listener set
        // in convert does not also fire and add a point.
        imgLeftType1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The inflated view has no parent; the dialog takes it through setView.
                View view = ((SimulatorActivity) context).getLayoutInflater().inflate(R.layout.dialog_genius, null);
                AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(context);
                builder.setView(view);
                final AlertDialog dialog = builder.create();
                // Clears the window's default background so only the shape in dialog_genius shows
                // around the content.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // Touching outside closes the dialog; the row bean was already changed by each
                // button press, so closing does not undo anything.
                dialog.setCanceledOnTouchOutside(true);
                //找控键
                final ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_dialog_icon);
                final RelativeLayout rlBg = (RelativeLayout) view.findViewById(R.id.rl_dialog_bg);
                final TextView tvName = (TextView) view.findViewById(R.id.tv_dialog_name);
                final TextView tvLevel = (TextView) view.findViewById(R.id.tv_dialog_lv);
                final TextView tvDesc = (TextView) view.findViewById(R.id.tv_dialog_desc_title);
                //up
                final TextView tvUp = (TextView) view.findViewById(R.id.tv_dialog_up);
                //down
                final TextView tvDown = (TextView) view.findViewById(R.id.tv_dialog_down);
                final RelativeLayout rlDelete = (RelativeLayout) view.findViewById(R.id.rl_dialog_delete);
                final RelativeLayout rlAdd = (RelativeLayout) view.findViewById(R.id.rl_dialog_add);

                //减点事件，500毫秒内只响应第一次
                RxView.clicks(rlDelete).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        // RxView.clicks emits a placeholder value per click; call only forwards it
                        // to onClick, which ignores it.
                        onClick((Void) o);
                    }

                    public void onClick(Void aVoid) {
                        // Removal uses only the window between minActivationPoint and
                        // minActivationPoint plus maxLevel. With min 5 and max 5, typePoint 5 to
                        // 10 allows it, while 11 leaves the remove button inert even though the
                        // add button still works.
                        if (data.minActivationPoint <= typeInfo.typePoint && typeInfo.typePoint <= data.minActivationPoint + data.dataList.get(0).maxLevel) {
                            decreaseLeftLevel(data, helper);
                            refreshLeftDialog(data, tvUp, tvDown, tvDesc, tvLevel, ivIcon, rlBg);
                        }
                    }

                });
                //重写Add事件
                RxView.clicks(rlAdd).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onClick((Void) o);
                    }

                    public void onClick(Void aVoid) {
                        // The same two-branch gate as the tap on the left icon; after a raise the
                        // dialog is redrawn at once, because the row itself is not rebound here.
                        if (data.minActivationPoint < typeInfo.typePoint && typeInfo.typePoint > data.minActivationPoint + data.dataList.get(0).maxLevel) {
                            increaseLeftLevel(data, helper);
                            refreshLeftDialog(data, tvUp, tvDown, tvDesc, tvLevel, ivIcon, rlBg);
                        } else if (data.minActivationPoint <= typeInfo.typePoint && typeInfo.typePoint <= data.minActivationPoint + data.dataList.get(0).maxLevel) {
                            increaseLeftLevel(data, helper);
                            refreshLeftDialog(data, tvUp, tvDown, tvDesc, tvLevel, ivIcon, rlBg);
                        }
                    }
                });
                //加载/刷新数据
                refreshLeftDialog(data, tvUp, tvDown, tvDesc, tvLevel, ivIcon, rlBg);
                //名字
                tvName.setText(data.dataList.get(0).name);
                // The dialog is filled by refreshLeftDialog and the name line before show, so it
                // opens with the current level already in place.
                dialog.show();
                // Consumes the long press.
                return true;
            }
        });
    }


    //刷新左侧dialog数据
    private void refreshLeftDialog(DataListBeanRow data, TextView tvUp, TextView tvDown, TextView tvDesc, TextView tvLevel, ImageView ivIcon, RelativeLayout rlBg) {
        //图片/背景
        SimulatorBackgroundHelper.applyStateBackground(data.dataList.get(0).code, data.dataList.get(0).selectType, ivIcon, rlBg);
        //等级
        tvLevel.setText(context.getResources().getString(R.string.str_dialog_lv) + data.dataList.get(0).currentSelectPoint + "/" + data.dataList.get(0).maxLevel);
        // When the right side has points and the pair sums to 5, the hint names the right talent;
        // otherwise, with points still left and this side not yet selectable, it shows the minimum
        // activation text; in any other case it is cleared.
        if ((data.dataList.get(1).currentSelectPoint > 0 && (data.dataList.get(0).currentSelectPoint + data.dataList.get(1).currentSelectPoint == 5))) {
            //dialog描述
            tvDesc.setText(context.getResources().getString(R.string.str_dialog_desc) + data.dataList.get(1).name + context.getResources().getString(R.string.str_dialog_desc_end));
        } else if (SimulatorFragment.remainingPoint > 0 && data.dataList.get(0).selectType == 0) {
            //最小激活点数
            tvDesc.setText(context.getResources().getString(R.string.str_desc_must_point) + typeInfo.typeName + context.getResources().getString(R.string.str_desc_must_point_centent) + data.minActivationPoint + context.getResources().getString(R.string.str_desc_must_point_end));
        } else {
            // Cleared explicitly because the same TextView is refreshed after every button press
            // and would otherwise keep an old hint.
            tvDesc.setText("");
        }
        //左侧等级控制
        if (data.dataList.get(0).currentSelectPoint == 0) {
            // For current level k from 1 to 4, the top line shows levelArray[k-1] and the bottom
            // shows levelArray[k] under the down label. Example: level 2 shows entry 1 above and
            // entry 2 below; level 0 shows only entry 0.
            tvUp.setText(data.dataList.get(0).levelArray.get(0).toString());
            tvDown.setText("");
        } else if (data.dataList.get(0).currentSelectPoint == 1) {
            tvUp.setText(data.dataList.get(0).levelArray.get(0).toString());
            // These branches read up to levelArray[4], so a slot needs five entries before it can
            // reach level 4; a level outside 0 to 5 leaves both lines as they were.
            tvDown.setText(context.getResources().getString(R.string.str_dialog_down) + "\n" + data.dataList.get(0).levelArray.get(1).toString());
        } else if (data.dataList.get(0).currentSelectPoint == 2) {
            tvUp.setText(data.dataList.get(0).levelArray.get(1).toString());
            tvDown.setText(context.getResources().getString(R.string.str_dialog_down) + "\n" + data.dataList.get(0).levelArray.get(2).toString());
        } else if (data.dataList.get(0).currentSelectPoint == 3) {
            tvUp.setText(data.dataList.get(0).levelArray.get(2).toString());
            tvDown.setText(context.getResources().getString(R.string.str_dialog_down) + "\n" + data.dataList.get(0).levelArray.get(3).toString());
        } else if (data.dataList.get(0).currentSelectPoint == 4) {
            tvUp.setText(data.dataList.get(0).levelArray.get(3).toString());
            tvDown.setText(context.getResources().getString(R.string.str_dialog_down) + "\n" + data.dataList.get(0).levelArray.get(4).toString());
        } else if (data.dataList.get(0).currentSelectPoint == 5) {
            tvUp.setText(data.dataList.get(0).levelArray.get(4).toString());
            // At full level there is no next level to preview, so the bottom line is emptied.
            tvDown.setText("");
        }
    }

    /**
     * Removes one point from the left slot and reports it with total -1; it returns nothing to
     * SimulatorFragment.remainingPoint. Lowering it from 1 to 0 also resets lastRequestId to 99,
     * and clears first-select only when the right side is already 0.
     */
    private void decreaseLeftLevel(DataListBeanRow data, BaseViewHolder helper) {
        //检查等级
        if (data.dataList.get(0).currentSelectPoint > 0) {
            // A slot already at 0 makes the whole method a no-op: no change and no callback.
            data.dataList.get(0).currentSelectPoint--;
            // After any removal the slot's selectType becomes 1, so a slot that was not selectable
            // becomes selectable again.
            data.dataList.get(0).selectType = 1;
            //当前点数等于0时，处理另一侧状态
            if (data.dataList.get(0).currentSelectPoint == 0) {
                //一侧为0时，另一侧是2为弹起dialog状态，否则另一侧为可选状态
                if (data.dataList.get(1).currentSelectPoint == 0) {
                    // Only when both sides are empty does the row fall back to first-select off,
                    // and the callback then carries call state 2 rather than 0.
                    data.isFirstSelect = false;
                    //改选中状态为1，并且弹出天赋提示框
                    listener.onSkillChanged(data.dataList.get(0).currentSelectPoint, 1, data.dataList.get(0).code, -1, typeInfo.typeName, helper.getLayoutPosition(), 2, data.isFirstSelect);
                } else {
                    listener.onSkillChanged(data.dataList.get(0).currentSelectPoint, 1, data.dataList.get(0).code, -1, typeInfo.typeName, helper.getLayoutPosition(), 0, data.isFirstSelect);
                }
                //重置id
                lastRequestId = 99;
            } else {
                // A removal that leaves points on this side reports the new level with call state
                // 0 and the first-select flag unchanged.
                listener.onSkillChanged(data.dataList.get(0).currentSelectPoint, 1, data.dataList.get(0).code, -1, typeInfo.typeName, helper.getLayoutPosition(), 0, data.isFirstSelect);
            }
        }
    }

    /**
     * Mirror of the left dialog for dataList index 1: the same layout, 500 ms throttling and
     * typePoint gates, each tested against the right slot's maxLevel.
     */
    private void showType1RightDialog(ImageView imgRightType1, final DataListBeanRow data, final BaseViewHolder helper) {
        imgRightType1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                View view = ((SimulatorActivity) context).getLayoutInflater().inflate(R.layout.dialog_genius, null);
                AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(context);
                builder.setView(view);
                final AlertDialog dialog = builder.create();
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setCanceledOnTouchOutside(true);
                //找控键
                final ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_dialog_icon);
                final RelativeLayout rlBg = (RelativeLayout) view.findViewById(R.id.rl_dialog_bg);
                final TextView tvName = (TextView) view.findViewById(R.id.tv_dialog_name);
                final TextView tvLevel = (TextView) view.findViewById(R.id.tv_dialog_lv);
                final TextView tvDesc = (TextView) view.findViewById(R.id.tv_dialog_desc_title);
                //up
                final TextView tvUp = (TextView) view.findViewById(R.id.tv_dialog_up);
                //down
                final TextView tvDown = (TextView) view.findViewById(R.id.tv_dialog_down);
                final RelativeLayout rlDelete = (RelativeLayout) view.findViewById(R.id.rl_dialog_delete);
                final RelativeLayout rlAdd = (RelativeLayout) view.findViewById(R.id.rl_dialog_add);

                RxView.clicks(rlDelete).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onClick((Void) o);
                    }

                    public void onClick(Void aVoid) {
                        if (data.minActivationPoint <= typeInfo.typePoint && typeInfo.typePoint <= data.minActivationPoint + data.dataList.get(1).maxLevel) {
                            decreaseRightLevel(data, helper);
                            refreshRightDialog(data, tvUp, tvDown, tvDesc, tvLevel, ivIcon, rlBg);
                        }
                    }
                });
                //重写Add事件
                RxView.clicks(rlAdd).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onClick((Void) o);
                    }

                    public void onClick(Void aVoid) {
                        if (data.minActivationPoint < typeInfo.typePoint && typeInfo.typePoint > data.minActivationPoint + data.dataList.get(1).maxLevel) {
                            increaseRightLevel(data, helper);
                            refreshRightDialog(data, tvUp, tvDown, tvDesc, tvLevel, ivIcon, rlBg);
                        } else if (data.minActivationPoint <= typeInfo.typePoint && typeInfo.typePoint <= data.minActivationPoint + data.dataList.get(1).maxLevel) {
                            increaseRightLevel(data, helper);
                            refreshRightDialog(data, tvUp, tvDown, tvDesc, tvLevel, ivIcon, rlBg);
                        }
                    }
                });
                //名字
                tvName.setText(data.dataList.get(1).name);
                //加载/刷新数据
                refreshRightDialog(data, tvUp, tvDown, tvDesc, tvLevel, ivIcon, rlBg);
                dialog.show();
                return true;
            }
        });
    }

    //刷新右侧dialog数据
    private void refreshRightDialog(DataListBeanRow data, TextView tvUp, TextView tvDown, TextView tvDesc, TextView tvLevel, ImageView ivIcon, RelativeLayout rlBg) {
        //图片/背景
        SimulatorBackgroundHelper.applyStateBackground(data.dataList.get(1).code, data.dataList.get(1).selectType, ivIcon, rlBg);
        //等级
        tvLevel.setText(context.getResources().getString(R.string.str_dialog_lv) + data.dataList.get(1).currentSelectPoint + "/" + data.dataList.get(1).maxLevel);
        // Mirror of the left hint: it names the left talent when the left has points and the pair
        // sums to 5.
        if (data.dataList.get(0).currentSelectPoint > 0 && (data.dataList.get(0).currentSelectPoint + data.dataList.get(1).currentSelectPoint == 5)) {
            tvDesc.setText(context.getResources().getString(R.string.str_dialog_desc) + data.dataList.get(0).name + context.getResources().getString(R.string.str_dialog_desc_end));
        } else if (SimulatorFragment.remainingPoint > 0 && data.dataList.get(1).selectType == 0) {
            tvDesc.setText(context.getResources().getString(R.string.str_desc_must_point) + typeInfo.typeName + context.getResources().getString(R.string.str_desc_must_point_centent) + data.minActivationPoint + context.getResources().getString(R.string.str_desc_must_point_end));
        } else {
            tvDesc.setText("");
        }
        //右边up/down
        if (data.dataList.get(1).currentSelectPoint == 0) {
            // Same preview rule as the left dialog: level k shows levelArray[k-1] above and
            // levelArray[k] below, and levels 0 and 5 leave the bottom line empty.
            tvUp.setText(data.dataList.get(1).levelArray.get(0).toString());
            tvDown.setText("");
        } else if (data.dataList.get(1).currentSelectPoint == 1) {
            tvUp.setText(data.dataList.get(1).levelArray.get(0).toString());
            tvDown.setText(context.getResources().getString(R.string.str_dialog_down) + "\n" + data.dataList.get(1).levelArray.get(1).toString());
        } else if (data.dataList.get(1).currentSelectPoint == 2) {
            tvUp.setText(data.dataList.get(1).levelArray.get(1).toString());
            tvDown.setText(context.getResources().getString(R.string.str_dialog_down) + "\n" + data.dataList.get(1).levelArray.get(2).toString());
        } else if (data.dataList.get(1).currentSelectPoint == 3) {
            tvUp.setText(data.dataList.get(1).levelArray.get(2).toString());
            tvDown.setText(context.getResources().getString(R.string.str_dialog_down) + "\n" + data.dataList.get(1).levelArray.get(3).toString());
        } else if (data.dataList.get(1).currentSelectPoint == 4) {
            tvUp.setText(data.dataList.get(1).levelArray.get(3).toString());
            tvDown.setText(context.getResources().getString(R.string.str_dialog_down) + "\n" + data.dataList.get(1).levelArray.get(4).toString());
        } else if (data.dataList.get(1).currentSelectPoint == 5) {
            tvUp.setText(data.dataList.get(1).levelArray.get(4).toString());
            tvDown.setText("");
        }
    }

    //右侧点数减少
    private void decreaseRightLevel(DataListBeanRow data, BaseViewHolder helper) {
        // Mirror of decreaseLeftLevel for index 1; a slot already at 0 gets no change and no
        // callback.
        if (data.dataList.get(1).currentSelectPoint > 0) {
            data.dataList.get(1).currentSelectPoint--;
            data.dataList.get(1).selectType = 1;
            //点数为0时，另一测响应，0和2弹框，不为0可选择
            if (data.dataList.get(1).currentSelectPoint == 0) {
                if (data.dataList.get(0).currentSelectPoint == 0) {
                    // When both sides are empty the row's first-select flag clears, so the next
                    // raise on this row starts again in the branch that fills the slot from
                    // remainingPoint.
                    data.isFirstSelect = false;
                    listener.onSkillChanged(data.dataList.get(1).currentSelectPoint, 1, data.dataList.get(1).code, -1, typeInfo.typeName, helper.getLayoutPosition(), 2, data.isFirstSelect);
                } else {
                    listener.onSkillChanged(data.dataList.get(1).currentSelectPoint, 1, data.dataList.get(1).code, -1, typeInfo.typeName, helper.getLayoutPosition(), 0, data.isFirstSelect);
                }
                //重置
                lastRequestId = 99;
            } else {
                listener.onSkillChanged(data.dataList.get(1).currentSelectPoint, 1, data.dataList.get(1).code, -1, typeInfo.typeName, helper.getLayoutPosition(), 0, data.isFirstSelect);
            }
        }
    }

    //右侧点数增加
    private void increaseRightLevel(DataListBeanRow data, BaseViewHolder helper) {
        //右侧没到满级和可选择类型时增加点数
        if (data.dataList.get(1).currentSelectPoint != 5 && data.dataList.get(1).selectType != 0) {
            //第一次加点时
            if (!data.isFirstSelect) {
                //检查剩余点数是否小于最大值
                if (SimulatorFragment.remainingPoint < data.dataList.get(1).maxLevel) {
                    //把剩余点数全部给选中saga的当前点
                    data.dataList.get(1).currentSelectPoint = SimulatorFragment.remainingPoint;
                } else {
                    //把最大等级赋值给选中saga技能等级
                    data.dataList.get(1).currentSelectPoint = data.dataList.get(1).maxLevel;
                }
            } else {
                // Recorded before the shift below, so a raise that brings the pair to 5 on this
                // row matches lastRequestId in the dispatch that follows.
                lastRequestId = helper.getLayoutPosition();
                // A slot already at maxLevel skips both the selectable flag and the point shift,
                // but still goes through the dispatch below.
                if (data.dataList.get(1).currentSelectPoint < data.dataList.get(1).maxLevel) {
                    if (data.dataList.get(1).currentSelectPoint == 4) {
                        data.dataList.get(0).selectType = 1;
                    }
                    if (data.dataList.get(0).currentSelectPoint > 0) {
                        //如果两侧总数=5点，当前侧加1，另一侧减1
                        if (data.dataList.get(0).currentSelectPoint + data.dataList.get(1).currentSelectPoint == 5) {
                            // Moves one point from left to right while the sum stays 5. Example:
                            // left 4, right 1 becomes left 3, right 2.
                            data.dataList.get(1).currentSelectPoint++;
                            data.dataList.get(0).currentSelectPoint--;
                        }
                    }
                }
            }
            //计算左右两侧点数总和
            totalPoints = data.dataList.get(0).currentSelectPoint + data.dataList.get(1).currentSelectPoint;
            // Same ordered dispatch as increaseLeftLevel, with the roles of the sides swapped: the
            // recorded row at 5, then a sum of 5 on the recorded row, then 5 on any row, then a
            // plain raise while the sum is not 5.
            if (data.dataList.get(1).currentSelectPoint == 5 && lastRequestId == helper.getLayoutPosition()) {
                listener.onSkillChanged(data.dataList.get(1).currentSelectPoint, 2, data.dataList.get(1).code, 0, typeInfo.typeName, helper.getLayoutPosition(), 0, data.isFirstSelect);
            } else if (totalPoints == 5 && lastRequestId == helper.getLayoutPosition()) {
                listener.onSkillChanged(data.dataList.get(1).currentSelectPoint, 1, data.dataList.get(1).code, 0, typeInfo.typeName, helper.getLayoutPosition(), 0, data.isFirstSelect);
            } else if (data.dataList.get(1).currentSelectPoint == 5) {
                listener.onSkillChanged(data.dataList.get(1).currentSelectPoint, 2, data.dataList.get(1).code, totalPoints, typeInfo.typeName, helper.getLayoutPosition(), 0, true);
            } else if (data.dataList.get(0).selectType > 0 && (data.dataList.get(0).currentSelectPoint + data.dataList.get(1).currentSelectPoint != 5)) {
                //如果第一次点且剩余点数大于0
                if (data.isFirstSelect && SimulatorFragment.remainingPoint > 0) {
                    //加点，改变状态，修改保存值
                    data.dataList.get(1).currentSelectPoint++;
                    if (data.dataList.get(1).currentSelectPoint == 5) {
                        listener.onSkillChanged(data.dataList.get(1).currentSelectPoint, 2, data.dataList.get(1).code, 1, typeInfo.typeName, helper.getLayoutPosition(), 0, data.isFirstSelect);
                    } else {
                        listener.onSkillChanged(data.dataList.get(1).currentSelectPoint, 1, data.dataList.get(1).code, 1, typeInfo.typeName, helper.getLayoutPosition(), 0, data.isFirstSelect);
                    }
                } else if (!data.isFirstSelect && SimulatorFragment.remainingPoint > 0) {
                    // Without first-select this only reports the pair total with the flag forced
                    // to true; the count itself is not raised in this branch.
                    listener.onSkillChanged(data.dataList.get(1).currentSelectPoint, 1, data.dataList.get(1).code, totalPoints, typeInfo.typeName, helper.getLayoutPosition(), 0, true);
                }

            }
        }
    }


    /**
     * 激活技能
     *
     * @param index 选择哪侧技能
     */
    private void activateSkill(int index, DataListBeanRow data, BaseViewHolder helper) {
        // Stops a fresh activation when no points remain; a row already in first-select mode goes
        // on, since its follow-up only moves points between slots.
        if (!data.isFirstSelect && SimulatorFragment.remainingPoint <= 0) return;
        //左边点击激活判断
        if (index == 0) {
            // A slot whose selectType is 0 ignores activation entirely, including the reporting
            // below.
            if (data.dataList.get(0).selectType != 0) {
                //第一次进行加技能点
                if (!data.isFirstSelect) {
                    data.isFirstSelect = true;
                    //把点数赋上，取最大等级，不超过剩余点数
                    data.dataList.get(0).currentSelectPoint = Math.min(data.dataList.get(0).maxLevel, SimulatorFragment.remainingPoint);
                    //减去剩余的点数
                    SimulatorFragment.remainingPoint -= data.dataList.get(0).currentSelectPoint;
                } else {
                    //上个选中的id
                    lastRequestId = helper.getLayoutPosition();
                    //点击的当前技能点小于技能最大值
                    if (data.dataList.get(0).currentSelectPoint < data.dataList.get(0).maxLevel) {
                        // A follow-up raise on slot 0 makes both other slots selectable before
                        // taking a point from one of them.
                        data.dataList.get(1).selectType = 1;
                        data.dataList.get(2).selectType = 1;
                        //另一侧有加点，减少另一侧数值，增加自己点
                        if (data.dataList.get(1).currentSelectPoint > 0) {
                            data.dataList.get(0).currentSelectPoint++;
                            data.dataList.get(1).currentSelectPoint--;
                        } else if (data.dataList.get(2).currentSelectPoint > 0) {
                            data.dataList.get(0).currentSelectPoint++;
                            data.dataList.get(2).currentSelectPoint--;
                        }
                    }
                }
                // combinedPoints counts all three slots of the row. Example: a first activation
                // with maxLevel 5 and remainingPoint 3 sets slot 0 to 3 and remainingPoint to 0,
                // giving 3.
                combinedPoints = data.dataList.get(0).currentSelectPoint + data.dataList.get(1).currentSelectPoint + data.dataList.get(2).currentSelectPoint;
                // The total-0 callback needs exactly one point in the row plus a matching
                // lastRequestId; on a first activation lastRequestId is not updated, so it keeps
                // whatever value an earlier raise or reset left.
                if (combinedPoints == 1 && lastRequestId == helper.getLayoutPosition()) {
                    //加满时以外返回
                    listener.onSkillChanged(data.dataList.get(0).currentSelectPoint, 2, data.dataList.get(0).code, 0, typeInfo.typeName, helper.getLayoutPosition(), 0, data.isFirstSelect);
                } else if (data.dataList.get(1).selectType > 0 || data.dataList.get(2).selectType > 0) {
                    // Reports the full three-slot total with state 2 whenever either other slot is
                    // selectable; when neither is, the change happens with no callback.
                    listener.onSkillChanged(data.dataList.get(0).currentSelectPoint, 2, data.dataList.get(0).code, combinedPoints, typeInfo.typeName, helper.getLayoutPosition(), 0, data.isFirstSelect);
                }
            }
        } else if (index == 1) {
            // Same flow for the centre slot: a fresh activation takes min(maxLevel,
            // remainingPoint) and subtracts it from the shared pool.
            if (data.dataList.get(1).selectType != 0) {
                //第一次进行加技能点
                if (!data.isFirstSelect) {
                    data.isFirstSelect = true;
                    //把点数赋上
                    data.dataList.get(1).currentSelectPoint = Math.min(data.dataList.get(1).maxLevel, SimulatorFragment.remainingPoint);
                    //减去剩余的点数
                    SimulatorFragment.remainingPoint -= data.dataList.get(1).currentSelectPoint;
                } else {
                    //上个选中的id
                    lastRequestId = helper.getLayoutPosition();
                    //点击的当前技能点小于技能最大值
                    if (data.dataList.get(1).currentSelectPoint < data.dataList.get(1).maxLevel) {
                        // The centre slot draws from the left slot first and from the right only
                        // when the left is empty.
                        data.dataList.get(0).selectType = 1;
                        data.dataList.get(2).selectType = 1;
                        //另一侧有加点，减少另一侧数值，增加自己点
                        if (data.dataList.get(0).currentSelectPoint > 0) {
                            data.dataList.get(1).currentSelectPoint++;
                            data.dataList.get(0).currentSelectPoint--;
                        } else if (data.dataList.get(2).currentSelectPoint > 0) {
                            data.dataList.get(1).currentSelectPoint++;
                            data.dataList.get(2).currentSelectPoint--;
                        }
                    }
                }
                // Recounts after the possible shift; a shift keeps the sum the same, so only a
                // first activation changes it.
                combinedPoints = data.dataList.get(0).currentSelectPoint + data.dataList.get(1).currentSelectPoint + data.dataList.get(2).currentSelectPoint;
                if (combinedPoints == 1 && lastRequestId == helper.getLayoutPosition()) {
                    //加满时以外返回
                    listener.onSkillChanged(data.dataList.get(1).currentSelectPoint, 2, data.dataList.get(1).code, 0, typeInfo.typeName, helper.getLayoutPosition(), 0, data.isFirstSelect);
                } else if (data.dataList.get(0).selectType > 0 || data.dataList.get(2).selectType > 0) {
                    listener.onSkillChanged(data.dataList.get(1).currentSelectPoint, 2, data.dataList.get(1).code, combinedPoints, typeInfo.typeName, helper.getLayoutPosition(), 0, data.isFirstSelect);
                }
            }
        } else if (index == 2) {
            // Same flow for the right slot, which draws from the left first and then from the
            // centre.
            if (data.dataList.get(2).selectType != 0) {
                //第一次进行加技能点
                if (!data.isFirstSelect) {
                    data.isFirstSelect = true;
                    //把点数赋上
                    data.dataList.get(2).currentSelectPoint = Math.min(data.dataList.get(2).maxLevel, SimulatorFragment.remainingPoint);
                    //减去剩余的点数
                    SimulatorFragment.remainingPoint -= data.dataList.get(2).currentSelectPoint;
                } else {
                    //上个选中的id
                    lastRequestId = helper.getLayoutPosition();
                    //点击的当前技能点小于技能最大值
                    if (data.dataList.get(2).currentSelectPoint < data.dataList.get(2).maxLevel) {
                        // Both other slots become selectable whenever the right slot is below its
                        // maxLevel on a follow-up raise.
                        data.dataList.get(0).selectType = 1;
                        data.dataList.get(1).selectType = 1;
                        //另一侧有加点，减少另一侧数值，增加自己点
                        if (data.dataList.get(0).currentSelectPoint > 0) {
                            data.dataList.get(2).currentSelectPoint++;
                            data.dataList.get(0).currentSelectPoint--;
                        } else if (data.dataList.get(1).currentSelectPoint > 0) {
                            data.dataList.get(2).currentSelectPoint++;
                            data.dataList.get(1).currentSelectPoint--;
                        }
                    }
                }
                // Same reporting rule as slots 0 and 1: total 0 for a single point on the recorded
                // row, otherwise the full total if another slot is selectable.
                combinedPoints = data.dataList.get(0).currentSelectPoint + data.dataList.get(1).currentSelectPoint + data.dataList.get(2).currentSelectPoint;
                if (combinedPoints == 1 && lastRequestId == helper.getLayoutPosition()) {
                    //加满时以外返回
                    listener.onSkillChanged(data.dataList.get(2).currentSelectPoint, 2, data.dataList.get(2).code, 0, typeInfo.typeName, helper.getLayoutPosition(), 0, data.isFirstSelect);
                } else if (data.dataList.get(0).selectType > 0 || data.dataList.get(1).selectType > 0) {
                    listener.onSkillChanged(data.dataList.get(2).currentSelectPoint, 2, data.dataList.get(2).code, combinedPoints, typeInfo.typeName, helper.getLayoutPosition(), 0, data.isFirstSelect);
                }
            }
        }
    }

    //刷新type2Dialog数据
    //side 确定哪侧，描述
    private void refreshType2Dialog(int side, DataListBeanRow data, TextView tvUp, TextView tvDesc, TextView tvLevel, ImageView ivIcon, RelativeLayout rlBg) {
        //图片/背景
        SimulatorBackgroundHelper.applyStateBackground(data.dataList.get(side).code, data.dataList.get(side).selectType, ivIcon, rlBg);
        //等级
        tvLevel.setText(context.getResources().getString(R.string.str_dialog_lv) + data.dataList.get(side).currentSelectPoint + "/" + data.dataList.get(side).maxLevel);
        // The hint names another slot that holds points, checked in a fixed order: for slot 0 the
        // right slot before the centre, for slot 1 the right before the left, for slot 2 the
        // centre before the left.
        if (side == 0) {
            // Unlike the two-slot hint, no sum of 5 is needed here; any point in another slot is
            // enough.
            if (data.dataList.get(2).currentSelectPoint > 0) {
                tvDesc.setText(context.getResources().getString(R.string.str_dialog_desc) + data.dataList.get(2).name + context.getResources().getString(R.string.str_dialog_desc_end));
            } else if (data.dataList.get(1).currentSelectPoint > 0) {
                tvDesc.setText(context.getResources().getString(R.string.str_dialog_desc) + data.dataList.get(1).name + context.getResources().getString(R.string.str_dialog_desc_end));
            } else if (SimulatorFragment.remainingPoint > 0 && data.dataList.get(side).selectType == 0) {
                tvDesc.setText(context.getResources().getString(R.string.str_desc_must_point) + typeInfo.typeName + context.getResources().getString(R.string.str_desc_must_point_centent) + data.minActivationPoint + context.getResources().getString(R.string.str_desc_must_point_end));
            } else {
                tvDesc.setText("");
            }
        } else if (side == 1) {
            // The centre slot checks the right slot first, so when both neighbours hold points the
            // hint names the right one.
            if (data.dataList.get(2).currentSelectPoint > 0) {
                tvDesc.setText(context.getResources().getString(R.string.str_dialog_desc) + data.dataList.get(2).name + context.getResources().getString(R.string.str_dialog_desc_end));
            } else if (data.dataList.get(0).currentSelectPoint > 0) {
                tvDesc.setText(context.getResources().getString(R.string.str_dialog_desc) + data.dataList.get(0).name + context.getResources().getString(R.string.str_dialog_desc_end));
            } else if (SimulatorFragment.remainingPoint > 0 && data.dataList.get(side).selectType == 0) {
                tvDesc.setText(context.getResources().getString(R.string.str_desc_must_point) + typeInfo.typeName + context.getResources().getString(R.string.str_desc_must_point_centent) + data.minActivationPoint + context.getResources().getString(R.string.str_desc_must_point_end));
            } else {
                tvDesc.setText("");
            }
        } else if (side == 2) {

            // The right slot checks the centre first, then the left.
            if (data.dataList.get(1).currentSelectPoint > 0) {
                tvDesc.setText(context.getResources().getString(R.string.str_dialog_desc) + data.dataList.get(1).name + context.getResources().getString(R.string.str_dialog_desc_end));
            } else if (data.dataList.get(0).currentSelectPoint > 0) {
                tvDesc.setText(context.getResources().getString(R.string.str_dialog_desc) + data.dataList.get(0).name + context.getResources().getString(R.string.str_dialog_desc_end));
            } else if (SimulatorFragment.remainingPoint > 0 && data.dataList.get(side).selectType == 0) {
                tvDesc.setText(context.getResources().getString(R.string.str_desc_must_point) + typeInfo.typeName + context.getResources().getString(R.string.str_desc_must_point_centent) + data.minActivationPoint + context.getResources().getString(R.string.str_desc_must_point_end));
            } else {
                tvDesc.setText("");
            }
        }


        //上升级别
        tvUp.setText(data.dataList.get(side).levelArray.get(0).toString());
    }

    /**
     * Three-slot version of the long-press dialog, using dialog_genius3, which has no down line;
     * the side string picks the slot index for both buttons and for the first fill.
     */
    private void showType2Dialog(final String side, ImageView imgLeftType1, final DataListBeanRow data, final BaseViewHolder helper) {
        imgLeftType1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The context is cast to SimulatorActivity here as well.
                View view = ((SimulatorActivity) context).getLayoutInflater().inflate(R.layout.dialog_genius3, null);
                AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(context);
                builder.setView(view);
                final AlertDialog dialog = builder.create();
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setCanceledOnTouchOutside(true);
                //找控键
                final ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_dialog_icon);
                final RelativeLayout rlBg = (RelativeLayout) view.findViewById(R.id.rl_dialog_bg);
                final TextView tvName = (TextView) view.findViewById(R.id.tv_dialog_name);
                final TextView tvLevel = (TextView) view.findViewById(R.id.tv_dialog_lv);
                final TextView tvDesc = (TextView) view.findViewById(R.id.tv_dialog_desc_title);
                //up
                final TextView tvUp = (TextView) view.findViewById(R.id.tv_dialog_up);
                final RelativeLayout rlDelete = (RelativeLayout) view.findViewById(R.id.rl_dialog_delete);
                final RelativeLayout rlAdd = (RelativeLayout) view.findViewById(R.id.rl_dialog_add);

                RxView.clicks(rlDelete).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onClick((Void) o);
                    }

                    public void onClick(Void aVoid) {
                        // The remove button on the three-slot dialog goes to tryLevelUpType2,
                        // which lowers the slot by one.
                        if (side.equals("left")) {
                            tryLevelUpType2(0, data, helper, tvUp, tvDesc, tvLevel, ivIcon, rlBg);
                        } else if (side.equals("centent")) {
                            tryLevelUpType2(1, data, helper, tvUp, tvDesc, tvLevel, ivIcon, rlBg);
                        } else if (side.equals("right")) {
                            tryLevelUpType2(2, data, helper, tvUp, tvDesc, tvLevel, ivIcon, rlBg);
                        }
                    }

                });
                //重写Add事件
                RxView.clicks(rlAdd).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onClick((Void) o);
                    }

                    public void onClick(Void aVoid) {
                        // The add button goes to tryActivateType2, which can set a fresh slot from
                        // remainingPoint or move one point into it from a neighbour.
                        if (side.equals("left")) {
                            tryActivateType2(0, data, helper, tvUp, tvDesc, tvLevel, ivIcon, rlBg);
                        } else if (side.equals("centent")) {
                            tryActivateType2(1, data, helper, tvUp, tvDesc, tvLevel, ivIcon, rlBg);
                        } else if (side.equals("right")) {
                            tryActivateType2(2, data, helper, tvUp, tvDesc, tvLevel, ivIcon, rlBg);
                        }
                    }
                });


                // A side string other than the three shown leaves the name, level and hint empty,
                // and both buttons do nothing.
                if (side.equals("left")) {
                    refreshType2Dialog(0, data, tvUp, tvDesc, tvLevel, ivIcon, rlBg);
                    //名字
                    tvName.setText(data.dataList.get(0).name);
                } else if (side.equals("centent")) {
                    refreshType2Dialog(1, data, tvUp, tvDesc, tvLevel, ivIcon, rlBg);
                    //名字
                    tvName.setText(data.dataList.get(1).name);
                } else if (side.equals("right")) {
                    refreshType2Dialog(2, data, tvUp, tvDesc, tvLevel, ivIcon, rlBg);
                    //名字
                    tvName.setText(data.dataList.get(2).name);
                }

                dialog.show();
                return true;
            }
        });
    }

    /**
     * Lowers the chosen slot only inside the window from minActivationPoint to minActivationPoint
     * plus that slot's maxLevel, then redraws the dialog from the changed bean.
     */
    private void tryLevelUpType2(int index, DataListBeanRow data, BaseViewHolder helper, TextView tvUp, TextView tvDesc, TextView tvLevel, ImageView ivIcon, RelativeLayout rlBg) {
        // With min 5 and max 5 this accepts typePoint 5 to 10; anything outside leaves the remove
        // button inert.
        if (data.minActivationPoint <= typeInfo.typePoint && typeInfo.typePoint <= data.minActivationPoint + data.dataList.get(index).maxLevel) {
            decreaseLevel(index, data, helper);
            refreshType2Dialog(index, data, tvUp, tvDesc, tvLevel, ivIcon, rlBg);
        }
    }

    /**
     * The same two-branch gate as the tap path; with maxLevel not negative it passes every
     * typePoint at or above minActivationPoint, and both branches activate then redraw.
     */
    private void tryActivateType2(int index, DataListBeanRow data, BaseViewHolder helper, TextView tvUp, TextView tvDesc, TextView tvLevel, ImageView ivIcon, RelativeLayout rlBg) {
        if (data.minActivationPoint < typeInfo.typePoint && typeInfo.typePoint > data.minActivationPoint + data.dataList.get(index).maxLevel) {
            activateSkill(index, data, helper);
            refreshType2Dialog(index, data, tvUp, tvDesc, tvLevel, ivIcon, rlBg);
        } else if (data.minActivationPoint <= typeInfo.typePoint && typeInfo.typePoint <= data.minActivationPoint + data.dataList.get(index).maxLevel) {
            activateSkill(index, data, helper);
            refreshType2Dialog(index, data, tvUp, tvDesc, tvLevel, ivIcon, rlBg);
        }
    }

    /**
     * Three-slot removal: any drop clears first-select and resets lastRequestId, even when other
     * slots still hold points, and the callback carries call state 3 with total -1.
     */
    private void decreaseLevel(int index, DataListBeanRow data, BaseViewHolder helper) {
        //检查等级
        if (data.dataList.get(index).currentSelectPoint > 0) {
            data.dataList.get(index).currentSelectPoint--;
            data.dataList.get(index).selectType = 1;
            // Clearing first-select here means the next activation on this row goes through the
            // branch that takes points from remainingPoint again.
            data.isFirstSelect = false;
            //改选中状态为1，并且弹出天赋提示框
            listener.onSkillChanged(data.dataList.get(index).currentSelectPoint, 1, data.dataList.get(index).code, -1, typeInfo.typeName, helper.getLayoutPosition(), 3, data.isFirstSelect);
            // Reset even when the slot keeps points, so the next callback that needs a matching
            // position starts over.
            lastRequestId = 99;
        }
    }

    /**
     * Null until setListener runs; every add or remove path calls it without a null check, so
     * setListener must come before the user can tap any row.
     */
    UpgradeListener listener;

    /**
     * Replaces the single receiver of all later point changes; earlier calls are not replayed.
     */
    public void setListener(UpgradeListener listener) {
        this.listener = listener;
    }

    /**
     * 升级天赋保存管理者状态
     */
    public interface UpgradeListener {
        /**
         * state is 1 or 2 at the call sites; totalCount is -1 on every removal and 0, 1 or a
         * summed count on raises; callState is 0, 2 or 3; currentPosition is the row's layout
         * position when the click happened.
         */
        void onSkillChanged(int currentPoint, int state, String code, int totalCount, String name, int currentPosition, int callState, boolean isFirstSelect);
    }
}
