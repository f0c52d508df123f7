/*
 * Looks up feature switches: the list of code/status entries stored in SharedPrefs under
 * "function_switch_data" is scanned for the requested code, and that entry's status is returned.
 * The result defaults to 1 when nothing matches or no list is stored. The FUNC_CODE constants are
 * the codes callers pass in and compare against each entry's funCode.
 */
package com.norvevik.happygame.util;

import android.text.TextUtils;

import com.norvevik.data.log.Logger;
import com.norvevik.data.bean.info.WelcomeInfo;

import java.util.List;

/**
 * 配置管理器
 * <p>
 * 功能开关
 */
public class ConfigManager {

    public static final String FUNC_CODE_ZLK = "zlk";

    public static final String FUNC_CODE_SP = "sp";

    public static final String FUNC_CODE_RQXS = "rqxs";

    public static final String FUNC_CODE_ZX = "zx";

    public static final String FUNC_CODE_MXZD = "mxzd";

    public static final String FUNC_CODE_BBS = "bbs";

    public static final String FUNC_CODE_CZ = "cz";

    public static final String FUNC_CODE_SQ = "sq";

    public static final String FUNC_CODE_SC = "sc";

    public static final String FUNC_CODE_QD = "qd";

    public static final String FUNC_CODE_JCZX = "jczx";

    public static final String FUNC_CODE_GRZX = "grzx";


    /**
     * 根据传入的 功能模块code 去查找 对应 状态并返回
     *
     * @param funCode 传入的功能code
     * @return 数据中对应的 功能状态 status
     */
    public static int getInt(String funCode) {
        // 1 is also the result for an empty funCode, because every entry is then skipped.
        int funStatus = 1; // 默认状态

        List<WelcomeInfo.DataListBean> functionSwitchDataList = null;
        if (SharedPrefs.getObject("function_switch_data") != null) {
            functionSwitchDataList = (List<WelcomeInfo.DataListBean>) SharedPrefs.getObject("function_switch_data");
            Logger.log("functionSwitchDataListSize:" + functionSwitchDataList.size());
            if (!functionSwitchDataList.isEmpty()) {
                // There is no break, so the last matching entry wins; e.g. entries bbs=0 then sq=2
                // queried with "sq" give 2, and the reverse order gives 0.
                for (WelcomeInfo.DataListBean bean : functionSwitchDataList) {
                    if (bean == null || TextUtils.isEmpty(funCode) || TextUtils.isEmpty(bean.funCode))
                        continue;

                    // sq 同时匹配 sq 与 bbs 两项
                    if (funCode.equals(FUNC_CODE_SQ)) {
                        if (bean.funCode.equals(FUNC_CODE_SQ) || bean.funCode.equals(FUNC_CODE_BBS)) {
                            funStatus = bean.status;
                        }

                    } else if (bean.funCode.equals(funCode)) {
                        funStatus = bean.status;
                    }
                }
            }
        }
        Logger.log("funStatus:" + funStatus);
        return funStatus;
    }
}
