/*
 * Turns a string key and a numeric state (0, 1 or 2) into a pair of image resources and applies
 * them to an ImageView and the RelativeLayout around it. applyStateBackground picks the pair with
 * a switch on the key and an if-chain on the state, then hands it to applyBackgrounds.
 * applyBackgrounds always sets the layout's background, then either sets the view's background
 * directly (mode 1) or loads the image into the view through ImageLoader (mode 2). Both methods
 * are static, and mode 2 reads a static context field that only the constructor assigns, so an
 * instance must be created before a mode 2 call has a non-null context.
 */
package com.norvevik.happygame.ui.simulator;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.norvevik.happygame.R;
import com.norvevik.happygame.util.ImageLoader;

/**
 * Holds no per-instance state; constructing it only records the application context in the static
 * field that mode 2 of applyBackgrounds reads.
 */
public class SimulatorBackgroundHelper {
    /**
     * Shared by every instance and by the static methods. Each construction overwrites it, so it
     * holds the context from the latest constructor call and stays null until the first one.
     */
    private static Context appContext;
    public SimulatorBackgroundHelper(Context context) {
        // The application-level context is stored rather than the argument itself, so the static
        // field does not keep the caller's own context object.
        appContext = context.getApplicationContext();
    }
    /**
     * Each of the 45 keys belongs to one mode for all three states. State 0 pairs the mode's
     * shared layout resource (k17 for mode 1 keys, k2 for mode 2 keys) with "<key>_unselect".
     * State 1 pairs a group-specific layout resource with "<key>_activation", and state 2 pairs
     * another with "<key>_highlight". Any other state, and any key without a case, leaves both
     * views untouched. A null key makes the String switch throw NullPointerException.
     */
    public static void applyStateBackground(String baseKey,int state, ImageView targetView, RelativeLayout parentLayout) {
        // For example, ("sy", 2) enters the sy case, skips the state 0 and 1 branches and calls
        // applyBackgrounds(2, view, layout, k3, sy_highlight). The layout gets k3 as its
        // background, and sy_highlight is loaded into the view through ImageLoader.
        switch (baseKey) {
            // First mode 1 group, made up of kl, ws, xxxx, xtzz, fszj and mrsw, spread through the
            // switch. All six use k16 for state 1 and k1 for state 2.
            case "kl":
                // States are compared with ==, so only exactly 0, 1 and 2 match. Negative or
                // larger values fall past all three branches and reach the break with nothing
                // applied.
                if (state == 0) {
                    // Every mode 1 case uses k17 for state 0, so editing it in one case alone sets
                    // that key apart from the rest.
                    applyBackgrounds(1,targetView, parentLayout,R.mipmap.k17,R.mipmap.kl_unselect);
                } else if (state == 1) {
                    applyBackgrounds(1,targetView, parentLayout,R.mipmap.k16,R.mipmap.kl_activation);
                } else if (state == 2) {
                    applyBackgrounds(1,targetView, parentLayout,R.mipmap.k1,R.mipmap.kl_highlight);
                }
                break;
            // Same mode and layout resources as kl; only the ws_ content images differ.
            case "ws":
                if (state == 0) {
                    applyBackgrounds(1,targetView, parentLayout,R.mipmap.k17,R.mipmap.ws_unselect);
                } else if (state == 1) {
                    applyBackgrounds(1,targetView, parentLayout,R.mipmap.k16,R.mipmap.ws_activation);
                } else if (state == 2) {
                    applyBackgrounds(1,targetView, parentLayout,R.mipmap.k1,R.mipmap.ws_highlight);
                }
                break;
            // Start of the mode 2 trios: xxxy, sy and jsrd share k19 for state 1 and k3 for state
            // 2. Like every mode 2 case, they use k2 for state 0.
            case "xxxy":
                if (state == 0) {
                    // Mode 2 means the content image goes through ImageLoader instead of being set
                    // as the view's background.
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k2,R.mipmap.xxxy_unselect);
                } else if (state == 1) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k19,R.mipmap.xxxy_activation);
                } else if (state == 2) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k3,R.mipmap.xxxy_highlight);
                }
            // Though indented differently, this break still ends the xxxy case. Without it, xxxy
            // would fall through into the sy branch and its images would be overwritten by sy_
            // resources.
            break;

            // Same trio as xxxy (k2, k19, k3); only the sy_ content images differ.
            case "sy":
                if (state == 0) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k2,R.mipmap.sy_unselect);
                } else if (state == 1) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k19,R.mipmap.sy_activation);
                } else if (state == 2) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k3,R.mipmap.sy_highlight);
                }
                break;
            // Last member of the k19/k3 trio.
            case "jsrd":
                if (state == 0) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k2,R.mipmap.jsrd_unselect);
                } else if (state == 1) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k19,R.mipmap.jsrd_activation);
                } else if (state == 2) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k3,R.mipmap.jsrd_highlight);
                }
                break;
            // xxxx and xtzz repeat the kl pattern of k17, k16 and k1 in mode 1.
            case "xxxx":
                if (state == 0) {
                    applyBackgrounds(1,targetView, parentLayout,R.mipmap.k17,R.mipmap.xxxx_unselect);
                } else if (state == 1) {
                    applyBackgrounds(1,targetView, parentLayout,R.mipmap.k16,R.mipmap.xxxx_activation);
                } else if (state == 2) {
                    applyBackgrounds(1,targetView, parentLayout,R.mipmap.k1,R.mipmap.xxxx_highlight);
                }
                break;
            // Same layout resources as xxxx, with xtzz_ content images.
            case "xtzz":
                if (state == 0) {
                    applyBackgrounds(1,targetView, parentLayout,R.mipmap.k17,R.mipmap.xtzz_unselect);
                } else if (state == 1) {
                    applyBackgrounds(1,targetView, parentLayout,R.mipmap.k16,R.mipmap.xtzz_activation);
                } else if (state == 2) {
                    applyBackgrounds(1,targetView, parentLayout,R.mipmap.k1,R.mipmap.xtzz_highlight);
                }
                break;
            // sjlr, srj and zdzz keep k2 and k19 but switch state 2 to k4.
            case "sjlr":
                if (state == 0) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k2,R.mipmap.sjlr_unselect);
                } else if (state == 1) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k19,R.mipmap.sjlr_activation);
                } else if (state == 2) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k4,R.mipmap.sjlr_highlight);
                }
                break;
            // Same trio as sjlr.
            case "srj":
                if (state == 0) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k2,R.mipmap.srj_unselect);
                } else if (state == 1) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k19,R.mipmap.srj_activation);
                } else if (state == 2) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k4,R.mipmap.srj_highlight);
                }
                break;
            // Completes the k19/k4 trio.
            case "zdzz":
                if (state == 0) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k2,R.mipmap.zdzz_unselect);
                } else if (state == 1) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k19,R.mipmap.zdzz_activation);
                } else if (state == 2) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k4,R.mipmap.zdzz_highlight);
                }
                break;
            // fszj and mrsw close the k16/k1 mode 1 group.
            case "fszj":
                if (state == 0) {
                    applyBackgrounds(1,targetView, parentLayout,R.mipmap.k17,R.mipmap.fszj_unselect);
                } else if (state == 1) {
                    applyBackgrounds(1,targetView, parentLayout,R.mipmap.k16,R.mipmap.fszj_activation);
                } else if (state == 2) {
                    applyBackgrounds(1,targetView, parentLayout,R.mipmap.k1,R.mipmap.fszj_highlight);
                }
                break;
            // Same resources as fszj, with mrsw_ content images.
            case "mrsw":
                if (state == 0) {
                    applyBackgrounds(1,targetView, parentLayout,R.mipmap.k17,R.mipmap.mrsw_unselect);
                } else if (state == 1) {
                    applyBackgrounds(1,targetView, parentLayout,R.mipmap.k16,R.mipmap.mrsw_activation);
                } else if (state == 2) {
                    applyBackgrounds(1,targetView, parentLayout,R.mipmap.k1,R.mipmap.mrsw_highlight);
                }
                break;
            // zzlzdsx, zzrc and mhzc: k2 and k19 as before, with k5 for state 2. This is the last
            // trio that uses k19.
            case "zzlzdsx":
                if (state == 0) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k2,R.mipmap.zzlzdsx_unselect);
                } else if (state == 1) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k19,R.mipmap.zzlzdsx_activation);
                } else if (state == 2) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k5,R.mipmap.zzlzdsx_highlight);
                }
                break;
            // Same trio as zzlzdsx.
            case "zzrc":
                if (state == 0) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k2,R.mipmap.zzrc_unselect);
                } else if (state == 1) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k19,R.mipmap.zzrc_activation);
                } else if (state == 2) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k5,R.mipmap.zzrc_highlight);
                }
                break;
            // Completes the k19/k5 trio.
            case "mhzc":
                if (state == 0) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k2,R.mipmap.mhzc_unselect);
                } else if (state == 1) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k19,R.mipmap.mhzc_activation);
                } else if (state == 2) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k5,R.mipmap.mhzc_highlight);
                }
                break;
            // Second mode 1 group: myz, ym, wq, mx, jm and zm use k7 for state 1 and k6 for state
            // 2 instead of k16 and k1.
            case "myz":
                if (state == 0) {
                    applyBackgrounds(1,targetView, parentLayout,R.mipmap.k17,R.mipmap.myz_unselect);
                } else if (state == 1) {
                    applyBackgrounds(1,targetView, parentLayout,R.mipmap.k7,R.mipmap.myz_activation);
                } else if (state == 2) {
                    applyBackgrounds(1,targetView, parentLayout,R.mipmap.k6,R.mipmap.myz_highlight);
                }
                break;
            // Same resources as myz, with ym_ content images.
            case "ym":
                if (state == 0) {
                    applyBackgrounds(1,targetView, parentLayout,R.mipmap.k17,R.mipmap.ym_unselect);
                } else if (state == 1) {
                    applyBackgrounds(1,targetView, parentLayout,R.mipmap.k7,R.mipmap.ym_activation);
                } else if (state == 2) {
                    applyBackgrounds(1,targetView, parentLayout,R.mipmap.k6,R.mipmap.ym_highlight);
                }
                break;
            // fnqh, mmcb and ck start the mode 2 trios that use k20 for state 1, here paired with
            // k8 for state 2.
            case "fnqh":
                if (state == 0) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k2,R.mipmap.fnqh_unselect);
                } else if (state == 1) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k20,R.mipmap.fnqh_activation);
                } else if (state == 2) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k8,R.mipmap.fnqh_highlight);
                }
                break;
            // Same trio as fnqh.
            case "mmcb":
                if (state == 0) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k2,R.mipmap.mmcb_unselect);
                } else if (state == 1) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k20,R.mipmap.mmcb_activation);
                } else if (state == 2) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k8,R.mipmap.mmcb_highlight);
                }
                break;
            // Completes the k20/k8 trio.
            case "ck":
                if (state == 0) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k2,R.mipmap.ck_unselect);
                } else if (state == 1) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k20,R.mipmap.ck_activation);
                } else if (state == 2) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k8,R.mipmap.ck_highlight);
                }
                break;
            // wq and mx belong to the k7/k6 mode 1 group begun by myz.
            case "wq":
                if (state == 0) {
                    applyBackgrounds(1,targetView, parentLayout,R.mipmap.k17,R.mipmap.wq_unselect);
                } else if (state == 1) {
                    applyBackgrounds(1,targetView, parentLayout,R.mipmap.k7,R.mipmap.wq_activation);
                } else if (state == 2) {
                    applyBackgrounds(1,targetView, parentLayout,R.mipmap.k6,R.mipmap.wq_highlight);
                }
                break;
            // Same resources as wq, with mx_ content images.
            case "mx":
                if (state == 0) {
                    applyBackgrounds(1,targetView, parentLayout,R.mipmap.k17,R.mipmap.mx_unselect);
                } else if (state == 1) {
                    applyBackgrounds(1,targetView, parentLayout,R.mipmap.k7,R.mipmap.mx_activation);
                } else if (state == 2) {
                    applyBackgrounds(1,targetView, parentLayout,R.mipmap.k6,R.mipmap.mx_highlight);
                }
                break;
            // csdzl, tys and wxyx use k20 for state 1 with k9 for state 2.
            case "csdzl":
                if (state == 0) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k2,R.mipmap.csdzl_unselect);
                } else if (state == 1) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k20,R.mipmap.csdzl_activation);
                } else if (state == 2) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k9,R.mipmap.csdzl_highlight);
                }
                break;
            // Same trio as csdzl.
            case "tys":
                if (state == 0) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k2,R.mipmap.tys_unselect);
                } else if (state == 1) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k20,R.mipmap.tys_activation);
                } else if (state == 2) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k9,R.mipmap.tys_highlight);
                }
                break;
            // Completes the k20/k9 trio.
            case "wxyx":
                if (state == 0) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k2,R.mipmap.wxyx_unselect);
                } else if (state == 1) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k20,R.mipmap.wxyx_activation);
                } else if (state == 2) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k9,R.mipmap.wxyx_highlight);
                }
                break;
            // jm and zm are the last two keys of the k7/k6 group.
            case "jm":
                if (state == 0) {
                    applyBackgrounds(1,targetView, parentLayout,R.mipmap.k17,R.mipmap.jm_unselect);
                } else if (state == 1) {
                    applyBackgrounds(1,targetView, parentLayout,R.mipmap.k7,R.mipmap.jm_activation);
                } else if (state == 2) {
                    applyBackgrounds(1,targetView, parentLayout,R.mipmap.k6,R.mipmap.jm_highlight);
                }
                break;
            // Same resources as jm, with zm_ content images.
            case "zm":
                if (state == 0) {
                    applyBackgrounds(1,targetView, parentLayout,R.mipmap.k17,R.mipmap.zm_unselect);
                } else if (state == 1) {
                    applyBackgrounds(1,targetView, parentLayout,R.mipmap.k7,R.mipmap.zm_activation);
                } else if (state == 2) {
                    applyBackgrounds(1,targetView, parentLayout,R.mipmap.k6,R.mipmap.zm_highlight);
                }
                break;
            // fbqsdky, ltlzdfl and fyzdzf are the last trio using k20, paired with k10 for state
            // 2.
            case "fbqsdky":
                if (state == 0) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k2,R.mipmap.fbqsdky_unselect);
                } else if (state == 1) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k20,R.mipmap.fbqsdky_activation);
                } else if (state == 2) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k10,R.mipmap.fbqsdky_highlight);
                }
                break;
            // Same trio as fbqsdky.
            case "ltlzdfl":
                if (state == 0) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k2,R.mipmap.ltlzdfl_unselect);
                } else if (state == 1) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k20,R.mipmap.ltlzdfl_activation);
                } else if (state == 2) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k10,R.mipmap.ltlzdfl_highlight);
                }
                break;
            // Completes the k20/k10 trio.
            case "fyzdzf":
                if (state == 0) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k2,R.mipmap.fyzdzf_unselect);
                } else if (state == 1) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k20,R.mipmap.fyzdzf_activation);
                } else if (state == 2) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k10,R.mipmap.fyzdzf_highlight);
                }
                break;
            // Third mode 1 group: yh, bq, fnkj, lbsh, lm and cqws use k12 for state 1 and k11 for
            // state 2.
            case "yh":
                if (state == 0) {
                    applyBackgrounds(1,targetView, parentLayout,R.mipmap.k17,R.mipmap.yh_unselect);
                } else if (state == 1) {
                    applyBackgrounds(1,targetView, parentLayout,R.mipmap.k12,R.mipmap.yh_activation);
                } else if (state == 2) {
                    applyBackgrounds(1,targetView, parentLayout,R.mipmap.k11,R.mipmap.yh_highlight);
                }
                break;
            // Same resources as yh, with bq_ content images.
            case "bq":
                if (state == 0) {
                    applyBackgrounds(1,targetView, parentLayout,R.mipmap.k17,R.mipmap.bq_unselect);
                } else if (state == 1) {
                    applyBackgrounds(1,targetView, parentLayout,R.mipmap.k12,R.mipmap.bq_activation);
                } else if (state == 2) {
                    applyBackgrounds(1,targetView, parentLayout,R.mipmap.k11,R.mipmap.bq_highlight);
                }
                break;
            // tsz, yhpf and wcds start the mode 2 trios that use k21 for state 1, here paired with
            // k13.
            case "tsz":
                if (state == 0) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k2,R.mipmap.tsz_unselect);
                } else if (state == 1) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k21,R.mipmap.tsz_activation);
                } else if (state == 2) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k13,R.mipmap.tsz_highlight);
                }
                break;
            // Same trio as tsz.
            case "yhpf":
                if (state == 0) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k2,R.mipmap.yhpf_unselect);
                } else if (state == 1) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k21,R.mipmap.yhpf_activation);
                } else if (state == 2) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k13,R.mipmap.yhpf_highlight);
                }
                break;

            // Completes the k21/k13 trio.
            case "wcds":
                if (state == 0) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k2,R.mipmap.wcds_unselect);
                } else if (state == 1) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k21,R.mipmap.wcds_activation);
                } else if (state == 2) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k13,R.mipmap.wcds_highlight);
                }
                break;

            // fnkj and lbsh continue the k12/k11 group.
            case "fnkj":
                if (state == 0) {
                    applyBackgrounds(1,targetView, parentLayout,R.mipmap.k17,R.mipmap.fnkj_unselect);
                } else if (state == 1) {
                    applyBackgrounds(1,targetView, parentLayout,R.mipmap.k12,R.mipmap.fnkj_activation);
                } else if (state == 2) {
                    applyBackgrounds(1,targetView, parentLayout,R.mipmap.k11,R.mipmap.fnkj_highlight);
                }
                break;

            // Same resources as fnkj, with lbsh_ content images.
            case "lbsh":
                if (state == 0) {
                    applyBackgrounds(1,targetView, parentLayout,R.mipmap.k17,R.mipmap.lbsh_unselect);
                } else if (state == 1) {
                    applyBackgrounds(1,targetView, parentLayout,R.mipmap.k12,R.mipmap.lbsh_activation);
                } else if (state == 2) {
                    applyBackgrounds(1,targetView, parentLayout,R.mipmap.k11,R.mipmap.lbsh_highlight);
                }
                break;
            // dx, nj and ww use k21 for state 1 with k14 for state 2.
            case "dx":
                if (state == 0) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k2,R.mipmap.dx_unselect);
                } else if (state == 1) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k21,R.mipmap.dx_activation);
                } else if (state == 2) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k14,R.mipmap.dx_highlight);
                }
                break;
            // Same trio as dx.
            case "nj":
                if (state == 0) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k2,R.mipmap.nj_unselect);
                } else if (state == 1) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k21,R.mipmap.nj_activation);
                } else if (state == 2) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k14,R.mipmap.nj_highlight);
                }
                break;
            // Completes the k21/k14 trio.
            case "ww":
                if (state == 0) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k2,R.mipmap.ww_unselect);
                } else if (state == 1) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k21,R.mipmap.ww_activation);
                } else if (state == 2) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k14,R.mipmap.ww_highlight);
                }
                break;
            // lm and cqws finish the k12/k11 mode 1 group.
            case "lm":
                if (state == 0) {
                    applyBackgrounds(1,targetView, parentLayout,R.mipmap.k17,R.mipmap.lm_unselect);
                } else if (state == 1) {
                    applyBackgrounds(1,targetView, parentLayout,R.mipmap.k12,R.mipmap.lm_activation);
                } else if (state == 2) {
                    applyBackgrounds(1,targetView, parentLayout,R.mipmap.k11,R.mipmap.lm_highlight);
                }
                break;
            // Same resources as lm, with cqws_ content images.
            case "cqws":
                if (state == 0) {
                    applyBackgrounds(1,targetView, parentLayout,R.mipmap.k17,R.mipmap.cqws_unselect);
                } else if (state == 1) {
                    applyBackgrounds(1,targetView, parentLayout,R.mipmap.k12,R.mipmap.cqws_activation);
                } else if (state == 2) {
                    applyBackgrounds(1,targetView, parentLayout,R.mipmap.k11,R.mipmap.cqws_highlight);
                }
                break;
            // bmzw, jxdyq and syqy use k21 with k15 for state 2. They are the last keys before
            // default.
            case "bmzw":
                if (state == 0) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k2,R.mipmap.bmzw_unselect);
                } else if (state == 1) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k21,R.mipmap.bmzw_activation);
                } else if (state == 2) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k15,R.mipmap.bmzw_highlight);
                }
                break;
            // Same trio as bmzw.
            case "jxdyq":
                if (state == 0) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k2,R.mipmap.jxdyq_unselect);
                } else if (state == 1) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k21,R.mipmap.jxdyq_activation);
                } else if (state == 2) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k15,R.mipmap.jxdyq_highlight);
                }
                break;
            // Completes the k21/k15 trio.
            case "syqy":
                if (state == 0) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k2,R.mipmap.syqy_unselect);
                } else if (state == 1) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k21,R.mipmap.syqy_activation);
                } else if (state == 2) {
                    applyBackgrounds(2,targetView, parentLayout,R.mipmap.k15,R.mipmap.syqy_highlight);
                }
                break;
            // A key with no case lands here and returns without touching either view, so a
            // mistyped key produces no error. Supporting a new key means adding a case with its
            // mode and all three state branches.
            default:
                break;
            }
    }

    /**
     * 设置背景图片
     * 1: view background set directly; 2: content image loaded into the view through ImageLoader
     * @param isCeil mode, 1 or 2
     * @param view view
     * @param mLayout layout
     * @param mLayout_resId layout background
     * @param mContent_resId view content
     */
    public static void applyBackgrounds(int isCeil,ImageView view, RelativeLayout mLayout, int mLayout_resId, int mContent_resId) {
        // Both branches set the layout's background first. Any mode other than 1 or 2 changes
        // nothing. In the matching branch both views are dereferenced without a check, so a null
        // view or layout throws NullPointerException.
        if(1==isCeil){
            mLayout.setBackgroundResource(mLayout_resId);
            // In mode 1 the content image becomes the view's background, so it is drawn to the
            // view's bounds independent of the ImageView's scaleType.
            view.setBackgroundResource(mContent_resId);
        }else if(2==isCeil){
            mLayout.setBackgroundResource(mLayout_resId);
            // The content resource goes to ImageLoader together with the static appContext, and
            // the chained into(view) call places the result into the view. Before any constructor
            // has run, appContext is still null at this point.
            ImageLoader.loadResourceTransformed(appContext,mContent_resId).into(view);
        }

    }
}
