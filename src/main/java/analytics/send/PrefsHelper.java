package analytics.send;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences工具类。
 *
 */
public class PrefsHelper {
    /**
     * Fixed file name behind getGeneralPrefs; changing it points at a different preferences file
     * and leaves values saved under the old name unread.
     */
    private static final String CONFIG_FILE = "umeng_general_config";

    private PrefsHelper() {
    }

    /**
     * 获取SharedPreferences对象。
     *
     * @param context  上下环境引用
     * @param fileName 属性文件名
     * @return SharedPreferences对象
     */
    public static SharedPreferences getPrefs(Context context, String fileName) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * 获取通用属性配置文件
     *
     * @param context 上下环境引用
     * @return SharedPreferences对象
     */
    public static SharedPreferences getGeneralPrefs(Context context) {
        return context.getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE);
    }
}
