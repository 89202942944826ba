/*
 * Adapts the comment input dialog's callbacks to RichTextDetailActivity, and the constructor's
 * mode picks the target: 2 comments on the post itself, 1 replies to a reply inside a comment, and
 * 0 replies to a top-level comment. onViewCreate sets the dialog hint from the adapter data at the
 * stored positions. onItemClick sends the typed text through the activity's view model. Both
 * re-check the positions against the adapter's current data and dismiss the dialog instead of
 * indexing out of range.
 */
package com.zalvitro.pi.ui.richtext;

import com.blankj.utilcode.util.KeyboardUtils;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.community.CommentResponse;

import java.util.List;

import unnamed.CommentInputDialog;

class CommentInputCallback implements CommentInputDialog.CommentInputListener {
    private final RichTextDetailActivity activity;
    private final int mode;
    /**
     * Index into mCommentAdapter's data. It is used by modes 0 and 1 and ignored in mode 2.
     */
    private final int commentPosition;
    /**
     * Index into the reply list of the comment at commentPosition. Only mode 1 reads it.
     */
    private final int replyPosition;

    CommentInputCallback(RichTextDetailActivity activity, int mode, int commentPosition, int replyPosition) {
        this.activity = activity;
        this.mode = mode;
        this.commentPosition = commentPosition;
        this.replyPosition = replyPosition;
    }

    @Override
    public void onViewCreate() {
        if (mode == 2) {
            if (activity.mInputDialogFragment != null) {
                activity.mInputDialogFragment.setHint(activity.getString(R.string.placeholder_comment));
            }
        } else if (mode == 1) {
            // With 3 comments loaded, a commentPosition of 3 or -1 fails this check, so the dialog
            // closes and no hint is set.
            if (commentPosition < 0 || commentPosition >= activity.mCommentAdapter.getData().size()) {
                if (activity.mInputDialogFragment != null) {
                    activity.mInputDialogFragment.dismissAllowingStateLoss();
                }
                return;
            }
            List<CommentResponse.ReplyData> replyList = activity.mCommentAdapter.getData().get(commentPosition).getReplyList();
            // The reply index is checked only after the comment index passed, because the reply
            // list comes from that comment.
            if (replyPosition < 0 || replyPosition >= replyList.size()) {
                if (activity.mInputDialogFragment != null) {
                    activity.mInputDialogFragment.dismissAllowingStateLoss();
                }
                return;
            }
            // The hint becomes the reply label string followed directly by the reply author's
            // nickname.
            String replyName = replyList.get(replyPosition).getNickName();
            if (activity.mInputDialogFragment != null) {
                activity.mInputDialogFragment.setHint(activity.getString(R.string.label_reply)
                        + replyName);
            }
        } else if (mode == 0) {
            List<CommentResponse.CommentData> comList = activity.mCommentAdapter.getData();
            if (commentPosition < 0 || commentPosition >= comList.size()) {
                if (activity.mInputDialogFragment != null) {
                    activity.mInputDialogFragment.dismissAllowingStateLoss();
                }
                return;
            }
            // Mode 0 takes the nickname from the top-level comment rather than from a reply.
            String replyName = comList.get(commentPosition).getNickName();
            if (activity.mInputDialogFragment != null) {
                activity.mInputDialogFragment.setHint(activity.getString(R.string.label_reply)
                        + replyName);
            }
        }
    }

    @Override
    public void onBackgroundClick() {
        // Hiding by toggle is guarded by the visibility check, so a background tap while the
        // keyboard is closed does not open it.
        if (KeyboardUtils.isSoftInputVisible(activity)) {
            KeyboardUtils.hideSoftInputByToggle(activity);
        }
    }

    @Override
    public void onItemClick(String content) {
        if (mode == 2) {
            // Mode 2 passes 0 as the reply target and -1 for both the position and the comment id,
            // because no list row is involved. mPostId must parse as a long, otherwise
            // Long.parseLong throws NumberFormatException.
            activity.viewModel.postCommentData(Long.parseLong(activity.mPostId), content, 0, -1, -1);
        } else if (mode == 1) {
            // The bounds are checked again at send time, since the adapter data may have changed
            // while the dialog was open.
            if (commentPosition < 0 || commentPosition >= activity.mCommentAdapter.getData().size()) {
                activity.mInputDialogFragment.dismissAllowingStateLoss();
                return;
            }
            List<CommentResponse.ReplyData> replyList = activity.mCommentAdapter.getData().get(commentPosition).getReplyList();
            if (replyPosition < 0 || replyPosition >= replyList.size()) {
                activity.mInputDialogFragment.dismissAllowingStateLoss();
                return;
            }
            CommentResponse.ReplyData replyData = replyList.get(replyPosition);
            // The reply target is the selected reply's id. The enclosing comment's position and id
            // are passed as well.
            activity.viewModel.postCommentData(Long.parseLong(activity.mPostId), content, replyData.getId(), commentPosition, activity.mCommentAdapter.getData().get(commentPosition).getId());
        } else if (mode == 0) {
            List<CommentResponse.CommentData> comList = activity.mCommentAdapter.getData();
            if (commentPosition < 0 || commentPosition >= comList.size()) {
                activity.mInputDialogFragment.dismissAllowingStateLoss();
                return;
            }
            CommentResponse.CommentData commentData = comList.get(commentPosition);
            // In mode 0 the reply target and the comment-id argument are both the selected
            // comment's id.
            activity.viewModel.postCommentData(Long.parseLong(activity.mPostId), content, commentData.getId(), commentPosition, activity.mCommentAdapter.getData().get(commentPosition).getId());
        }
    }
}
