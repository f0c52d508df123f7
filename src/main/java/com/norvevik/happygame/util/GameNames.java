/*
 * Maps a game code to its display name by comparing the code against code strings held in string
 * resources. The codes are checked in a fixed order, and the name resource paired with the first
 * equal one is returned. Matching is exact and case-sensitive, and an empty, null or unmatched
 * code yields an empty string.
 */
package com.norvevik.happygame.util;

import android.content.Context;
import android.text.TextUtils;

import com.norvevik.happygame.R;

public class GameNames {
    public static String getGameName(Context context, String gameCode) {
        String gameName = "";
        // TextUtils.isEmpty treats null and "" alike, so neither reaches the resource lookups.
        if (!TextUtils.isEmpty(gameCode)) {
            // 传入的是lol
            if (context.getResources().getString(R.string.game_code_lol).equals(gameCode)) {
                gameName = context.getResources().getString(R.string.game_code_lol_name);

            } else if (context.getResources().getString(R.string.game_code2_dota).equals(gameCode)) { // 传入的是dota2
                gameName = context.getResources().getString(R.string.game_code_dota2_name);

            } else if (context.getResources().getString(R.string.game_code_csgo).equals(gameCode)) { // cs:go
                gameName = context.getResources().getString(R.string.game_code_csgo_name);

            } else if (context.getResources().getString(R.string.game_code_cf).equals(gameCode)) { // 穿越火线
                gameName = context.getResources().getString(R.string.game_code_cf_name);

            } else if (context.getResources().getString(R.string.game_code_ow).equals(gameCode)) { // 守望先锋
                gameName = context.getResources().getString(R.string.game_code_ow_name);

            } else if (context.getResources().getString(R.string.game_code_hearthstone).equals(gameCode)) { // 炉石传说
                gameName = context.getResources().getString(R.string.game_code_hearthstone_name);

            } else if (context.getResources().getString(R.string.game_code_kg).equals(gameCode)) { // 王者荣耀
                gameName = context.getResources().getString(R.string.game_code_kg_name);

            } else if (context.getResources().getString(R.string.game_code_cos).equals(gameCode)) { // Cosplay
                gameName = context.getResources().getString(R.string.game_code_cos_name);
            }
        }
        return gameName;
    }
}
