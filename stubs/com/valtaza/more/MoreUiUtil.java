// Stand-in for the maker's "more" settings module's MoreUiUtil: the personal-recommendation
// switch, kept in SharedPreferences.
package com.valtaza.more;

import com.blankj.utilcode.util.SPUtils;

/**
 * The personal-recommendation setting; on until the user turns it off.
 */
public class MoreUiUtil {
    private static final String KEY = "personal_recommend_opened";

    public static boolean isPersonalRecommendOpened() {
        return SPUtils.getInstance("more_ui").getBoolean(KEY, true);
    }

    public static void setPersonalRecommendOpened(boolean opened) {
        SPUtils.getInstance("more_ui").put(KEY, opened);
    }
}
