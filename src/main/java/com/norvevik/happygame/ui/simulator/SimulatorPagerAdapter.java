/*
 * Serves one SimulatorListFragment page for each top-level group of a shared SimulatorInfo model,
 * titling each page with the group's typeName and typePoint. The model is a three-level tree of
 * groups, rows and slots. getItem packs a group into a fragment's Bundle, and instantiateItem
 * pushes that group's current data into the fragment each time a page is requested.
 * updateSelectPoint writes a new point count into every slot with a matching code, recomputes
 * selectType across all rows when SimulatorFragment.remainingPoint is zero, and then refreshes.
 * Because getItemPosition returns POSITION_NONE, that refresh rebinds every page.
 */
package com.norvevik.happygame.ui.simulator;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.norvevik.data.bean.simulator.SimulatorInfo;

import java.io.Serializable;

public class SimulatorPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Rebuilt on each getItem call, so it only holds the arguments of the page created most
     * recently.
     */
    private Bundle bundle;
    /**
     * Shared model read by every page method; updateSelectPoint edits its slots in place.
     */
    private SimulatorInfo simulatorInfo;

    public SimulatorPagerAdapter(FragmentManager fm, SimulatorInfo simulatorInfo,Context mContext) {
        super(fm);
        this.simulatorInfo = simulatorInfo;
    }


    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Positions 0, 1 and 2 each build the same three arguments from the group at that
        // position: its row list, the group itself and the whole model.
        switch (position) {
            case 0:
                bundle = new Bundle();
                // The row list is cast to Serializable, so its runtime class must implement
                // Serializable or the cast throws ClassCastException.
                bundle.putSerializable("beanList", (Serializable) simulatorInfo.dataList.get(position).dataList);
                bundle.putSerializable("allList",simulatorInfo.dataList.get(position));
                bundle.putSerializable("mBean",simulatorInfo);
                fragment = SimulatorListFragment.newInstance(bundle);
                break;
            case 1:
                bundle = new Bundle();
                bundle.putSerializable("beanList", (Serializable) simulatorInfo.dataList.get(position).dataList);
                bundle.putSerializable("allList",simulatorInfo.dataList.get(position));
                bundle.putSerializable("mBean",simulatorInfo);
                fragment = SimulatorListFragment.newInstance(bundle);
                break;
            case 2:
                bundle = new Bundle();
                bundle.putSerializable("beanList", (Serializable) simulatorInfo.dataList.get(position).dataList);
                bundle.putSerializable("allList",simulatorInfo.dataList.get(position));
                bundle.putSerializable("mBean",simulatorInfo);
                fragment = SimulatorListFragment.newInstance(bundle);
                break;

        }
        return fragment;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Whether the fragment is new or restored from saved state, it is handed the group's
        // current rows and the group, so it shows the edited model rather than only its original
        // arguments.
        SimulatorListFragment f = (SimulatorListFragment) super.instantiateItem(container, position);
        f.setData(simulatorInfo.dataList.get(position).dataList, simulatorInfo.dataList.get(position));
        return super.instantiateItem(container, position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as changed makes the pager remove and re-add pages on
        // notifyDataSetChanged, which runs instantiateItem again with fresh data.
        return POSITION_NONE;
    }


    @Override
    public int getCount() {
        // One page per group, so the model's dataList must be non-null here.
        return simulatorInfo.dataList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null group list gives an empty title; otherwise typeName and typePoint are joined by a
        // tab character.
        return simulatorInfo.dataList == null ? "" : simulatorInfo.dataList.get(position).typeName + "\t" + simulatorInfo.dataList.get(position).typePoint;
    }


    /**
     * Swaps the model without calling notifyDataSetChanged, so open pages keep their data until a
     * later refresh.
     */
    public void setSimulatorInfo(SimulatorInfo simulatorInfo) {
        this.simulatorInfo = simulatorInfo;
    }



    /**
     * Adopts the passed model, then walks groups, rows and slots and sets currentSelectPoint on
     * every slot whose code equals the given code, so duplicate codes are all updated. Each slot's
     * code must be non-null for equals to be called on it.
     */
    public void updateSelectPoint(SimulatorInfo simulatorInfo,String code, int currentSelectPoint) {
        this.simulatorInfo = simulatorInfo;
        for (int i = 0; i < this.simulatorInfo.dataList.size(); i++) {
            for (int j = 0; j < this.simulatorInfo.dataList.get(i).dataList.size(); j++) {
                for (int m = 0; m < this.simulatorInfo.dataList.get(i).dataList.get(j).dataList.size(); m++) {
                    if (this.simulatorInfo.dataList.get(i).dataList.get(j).dataList.get(m).code.equals(code)) {
                        this.simulatorInfo.dataList.get(i).dataList.get(j).dataList.get(m).currentSelectPoint = currentSelectPoint;
                    }
                }
            }
        }


        // selectType is recomputed only when SimulatorFragment's static remainingPoint is zero;
        // otherwise only the point change is applied before the refresh.
        if (SimulatorFragment.remainingPoint ==0){
            for (int j = 0; j < this.simulatorInfo.dataList.size(); j++) {
                for (int k = 0; k < this.simulatorInfo.dataList.get(j).dataList.size(); k++) {
                    // Two-slot rows: a sum of exactly 5 is checked first, so 3 and 2 never reach
                    // the both-above-zero branch. In that case a slot with selectType 2 sets the
                    // other slot to 1, and if neither slot is 2 nothing changes. Any other sum
                    // sets each slot to 1 when it has points and 0 when it has none; for example,
                    // 2 and 0 give 1 and 0.
                    if (this.simulatorInfo.dataList.get(j).dataList.get(k).dataList.size() == 2) {
                        if (this.simulatorInfo.dataList.get(j).dataList.get(k).dataList.get(0).currentSelectPoint
                                + this.simulatorInfo.dataList.get(j).dataList.get(k).dataList.get(1).currentSelectPoint
                                ==5){
                            if (this.simulatorInfo.dataList.get(j).dataList.get(k).dataList.get(0).selectType
                                    ==2){
                                this.simulatorInfo.dataList.get(j).dataList.get(k).dataList.get(1).selectType=1;
                            }else if (this.simulatorInfo.dataList.get(j).dataList.get(k).dataList.get(1).selectType
                                    ==2){
                                this.simulatorInfo.dataList.get(j).dataList.get(k).dataList.get(0).selectType=1;
                            }
                        }else if (this.simulatorInfo.dataList.get(j).dataList.get(k).dataList.get(0).currentSelectPoint>0
                                &&this.simulatorInfo.dataList.get(j).dataList.get(k).dataList.get(1).currentSelectPoint==0){
                            this.simulatorInfo.dataList.get(j).dataList.get(k).dataList.get(0).selectType=1;
                            this.simulatorInfo.dataList.get(j).dataList.get(k).dataList.get(1).selectType=0;
                        } else if (this.simulatorInfo.dataList.get(j).dataList.get(k).dataList.get(1).currentSelectPoint>0
                                &&this.simulatorInfo.dataList.get(j).dataList.get(k).dataList.get(0).currentSelectPoint==0){
                            this.simulatorInfo.dataList.get(j).dataList.get(k).dataList.get(0).selectType=0;
                            this.simulatorInfo.dataList.get(j).dataList.get(k).dataList.get(1).selectType=1;
                        } else if (this.simulatorInfo.dataList.get(j).dataList.get(k).dataList.get(1).currentSelectPoint>0
                                &&this.simulatorInfo.dataList.get(j).dataList.get(k).dataList.get(0).currentSelectPoint>0){
                            this.simulatorInfo.dataList.get(j).dataList.get(k).dataList.get(0).selectType=1;
                            this.simulatorInfo.dataList.get(j).dataList.get(k).dataList.get(1).selectType=1;
                        }else{
                            this.simulatorInfo.dataList.get(j).dataList.get(k).dataList.get(0).selectType=0;
                            this.simulatorInfo.dataList.get(j).dataList.get(k).dataList.get(1).selectType=0;
                        }
                    }else   if (this.simulatorInfo.dataList.get(j).dataList.get(k).dataList.size() == 3) {
                        if (this.simulatorInfo.dataList.get(j).dataList.get(k).dataList.get(0).currentSelectPoint
                                + this.simulatorInfo.dataList.get(j).dataList.get(k).dataList.get(1).currentSelectPoint
                                + this.simulatorInfo.dataList.get(j).dataList.get(k).dataList.get(2).currentSelectPoint == 1) {
                            if (this.simulatorInfo.dataList.get(j).dataList.get(k).dataList.get(0).selectType
                                    ==2){
                                this.simulatorInfo.dataList.get(j).dataList.get(k).dataList.get(1).selectType=1;
                                this.simulatorInfo.dataList.get(j).dataList.get(k).dataList.get(2).selectType=1;
                            }else if (this.simulatorInfo.dataList.get(j).dataList.get(k).dataList.get(1).selectType
                                    ==2){
                                this.simulatorInfo.dataList.get(j).dataList.get(k).dataList.get(0).selectType=1;
                                this.simulatorInfo.dataList.get(j).dataList.get(k).dataList.get(2).selectType=1;
                            }else if (this.simulatorInfo.dataList.get(j).dataList.get(k).dataList.get(2).selectType
                                    ==2){
                                this.simulatorInfo.dataList.get(j).dataList.get(k).dataList.get(0).selectType=1;
                                this.simulatorInfo.dataList.get(j).dataList.get(k).dataList.get(1).selectType=1;
                            }
                        }else {
                            this.simulatorInfo.dataList.get(j).dataList.get(k).dataList.get(0).selectType=0;
                            this.simulatorInfo.dataList.get(j).dataList.get(k).dataList.get(1).selectType=0;
                            this.simulatorInfo.dataList.get(j).dataList.get(k).dataList.get(2).selectType=0;
                        }
                    }
                }
            }
        }
        // Together with POSITION_NONE, this rebinds every page to the edited model.
        notifyDataSetChanged();
    }

}
