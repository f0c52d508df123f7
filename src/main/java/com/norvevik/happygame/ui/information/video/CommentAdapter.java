/*
 * Binds each comment row: avatar, nickname, formatted time, text and like count, plus a like
 * button. A like goes through CommentActions using the topic id from setTopicId, so setTopicId
 * must be called before users tap like, or topicId stays 0. Comments already liked through this
 * adapter are kept in a set, and a second tap on the same comment only shows a toast.
 */
package com.norvevik.happygame.ui.information.video;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.norvevik.happygame.R;
import com.norvevik.happygame.util.CommentActions;
import com.norvevik.happygame.util.DateUtils;
import com.norvevik.happygame.util.ImageLoader;
import com.sohu.cyan.android.sdk.api.CyanSdk;
import com.sohu.cyan.android.sdk.entity.Comment;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CommentAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<Comment> {

    /**
     * Read when the like button is tapped, not when the row is bound, so a later setTopicId call
     * applies to rows already on screen.
     */
    private long topicId;

    /**
     * Membership uses Comment's equals and hashCode as HashSet requires. The set lives only as
     * long as this adapter instance.
     */
    private final Set<Comment> likedComments = new HashSet<Comment>();

    public CommentAdapter(int layoutResId, List<Comment> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, final Comment item) {

        ImageView imgLogo = (ImageView) helper.getView(R.id.item_img_comment_logo);
        final Button btnLike = (Button) helper.getView(R.id.item_btn_comment_like);

        ImageLoader.loadStringWithPlaceholderTransformed(mContext,
                item.passport.img_url, R.mipmap.ic_teamlogo)
                .into(imgLogo);

        helper.setText(R.id.item_txt_comment_name, item.passport.nickname);
        helper.setText(R.id.item_txt_comment_data,
                DateUtils.formatDate(item.create_time, "MM/dd HH:mm"));
        helper.setText(R.id.item_txt_comment_content, item.content);

        final TextView txtNumbers = (TextView) helper.getView(R.id.item_txt_comment_numbers);
        // Appending "" turns the count into text; passing an int directly to setText would be
        // taken as a string resource id.
        txtNumbers.setText(item.support_count + "");

        btnLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //只能点赞一次
                if (!likedComments.contains(item)) {
                    CommentActions.performCommentAction(mContext, txtNumbers, topicId, item.comment_id, CyanSdk.CommentActionType.DING);
                    // The comment is marked right after performCommentAction returns, whatever its
                    // result, so every later tap on it goes to the toast branch.
                    likedComments.add(item);
                } else {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.str_desc_like_successed), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }
}
