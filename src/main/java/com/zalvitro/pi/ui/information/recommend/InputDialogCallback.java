/*
 * Handles the comment input dialog for one target on the detail page. type picks the target: 2
 * writes a comment on the post, 1 replies to entry subPosition in the reply list of comment
 * position, and 0 replies to comment position itself. onViewCreate sets the matching hint and
 * onItemClick sends the text through the activity's view model. Both re-check the indices against
 * the adapter's current data and dismiss the dialog when they fall outside it.
 */
package com.zalvitro.pi.ui.information.recommend;

import com.blankj.utilcode.util.KeyboardUtils;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.community.CommentResponse;

import java.util.List;

import unnamed.CommentInputDialog;

class InputDialogCallback implements CommentInputDialog.CommentInputListener {
    final DynamicDetailActivity activity;
    final int type, position, subPosition;

    InputDialogCallback(DynamicDetailActivity activity, int type, int position, int subPosition) {
        this.activity = activity;
        this.type = type;
        this.position = position;
        this.subPosition = subPosition;
    }

    @Override
    public void onItemClick(String content) {
        if (type == 2) {
            activity.viewModel.postCommentData(activity.mPostId, content);
        } else if (type == 1) {
            // An out-of-range position closes the dialog and drops the text; e.g. with 5 comments
            // only positions 0 to 4 pass.
            if (position < 0 || position >= activity.mCommentAdapter.getData().size()) {
                activity.mInputDialogFragment.dismissAllowingStateLoss();
                return;
            }
            List<CommentResponse.ReplyData> temp = activity.mCommentAdapter.getData().get(position).getReplyList();
            if (subPosition >= 0 && subPosition < temp.size()) {
                CommentResponse.ReplyData replyData = temp.get(subPosition);
                // The reply is addressed to the chosen reply's id, user and nickname, while
                // position and the parent comment's id are passed as well.
                activity.viewModel.addReply(replyData.getId(), replyData.getUserId(), replyData.getNickName(),
                        content, position, activity.mCommentAdapter.getData().get(position).getId());
            } else {
                activity.mInputDialogFragment.dismissAllowingStateLoss();
            }

        } else if (type == 0) {
            List<CommentResponse.CommentData> temp = activity.mCommentAdapter.getData();
            if (position >= 0 && position < temp.size()) {
                CommentResponse.CommentData commentData = temp.get(position);
                // Here the addressed comment and the parent are the same item, so its id is sent
                // in both places.
                activity.viewModel.addReply(commentData.getId(), commentData.getUserId(), commentData.getNickName(),
                        content, position, activity.mCommentAdapter.getData().get(position).getId());
            } else {
                activity.mInputDialogFragment.dismissAllowingStateLoss();
            }

        }
    }

    @Override
    public void onBackgroundClick() {
        //如果输入框显示，点击外部取消并隐藏键盘
        if (KeyboardUtils.isSoftInputVisible(activity)) {
            // Toggling the soft input hides it, because this branch runs only when it is visible.
            KeyboardUtils.hideSoftInputByToggle(activity);
        }
    }

    @Override
    public void onViewCreate() {
        if (type == 2) {
            //回复文章
            if (activity.mInputDialogFragment != null) {
                activity.mInputDialogFragment.setHint(activity.getString(R.string.dynamic_detail_input_tips_comment));
            }
        } else if (type == 1) {
            // Same bounds rule as onItemClick, applied before the user types, with a null check on
            // the dialog fragment.
            if (position < 0 || position >= activity.mCommentAdapter.getData().size()) {
                if (activity.mInputDialogFragment != null) {
                    activity.mInputDialogFragment.dismissAllowingStateLoss();
                }
                return;
            }
            List<CommentResponse.ReplyData> temp = activity.mCommentAdapter.getData().get(position).getReplyList();
            if (subPosition >= 0 && subPosition < temp.size()) {
                String nickName = temp.get(subPosition).getNickName();
                //回复评论
                if (activity.mInputDialogFragment != null) {
                    // Hint is the reply prefix string followed by the nickname of the reply being
                    // answered.
                    activity.mInputDialogFragment.setHint(activity.getString(R.string.anonymous_message_publish_style_community_publish_comment2) + nickName);
                }
            } else {
                if (activity.mInputDialogFragment != null) {
                    activity.mInputDialogFragment.dismissAllowingStateLoss();
                }
            }
        } else if (type == 0) {
            List<CommentResponse.CommentData> temp = activity.mCommentAdapter.getData();
            if (position >= 0 && position < temp.size()) {
                String nickName = temp.get(position).getNickName();
                //回复评论
                if (activity.mInputDialogFragment != null) {
                    // Same hint form, using the nickname of the comment being answered.
                    activity.mInputDialogFragment.setHint(activity.getString(R.string.anonymous_message_publish_style_community_publish_comment2) + nickName);
                }
            } else {
                if (activity.mInputDialogFragment != null) {
                    activity.mInputDialogFragment.dismissAllowingStateLoss();
                }
            }

        }
    }
}
