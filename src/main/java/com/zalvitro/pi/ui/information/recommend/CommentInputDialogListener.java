/*
 * Bridges the comment input dialog to the detail activity for one target, chosen by type: the post
 * itself (2), a reply (1) or a top-level comment (0). onViewCreate sets the dialog hint to
 * "Comment" or to the reply title plus the target's nickname. onItemClick sends the typed text to
 * the view model. Both methods read the activity's comment adapter, input dialog and view model,
 * and both close the dialog instead of acting when the position they check is out of range.
 */
package com.zalvitro.pi.ui.information.recommend;

import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.KeyboardUtils;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.community.CommentResponse;

import java.util.List;

import unnamed.InputDialogFragment;

/**
 * One instance serves one dialog; type and positions are fixed at construction, so opening the
 * dialog for a different target needs a new listener.
 */
class CommentInputDialogListener implements InputDialogFragment.CommentInputListener {
    // 2: comment on the post, 1: reply to a reply, 0: reply to a comment
    final int type;
    final DynamicDetailActivity3Before activity;
    final int commentPosition;
    final int replyPosition;

    CommentInputDialogListener(DynamicDetailActivity3Before activity, int type, int commentPosition, int replyPosition) {
        this.activity = activity;
        this.type = type;
        this.commentPosition = commentPosition;
        this.replyPosition = replyPosition;
    }

    @Override
    public void onViewCreate() {
        if (this.type == 2) {
            InputDialogFragment dialog = this.activity.mInputDialogFragment;
            if (dialog != null) {
                dialog.setHint(this.activity.getString(R.string.Comment));
            }
        } else if (this.type == 1) {
            // commentPosition must already index the adapter's comment list; only replyPosition is
            // range-checked against that comment's replies.
            List<CommentResponse.ReplyData> replyList = this.activity.mCommentAdapter.getData().get(this.commentPosition).getReplyList();
            // A stale position, for example replyPosition 3 when the list now holds 3 replies,
            // closes the dialog rather than showing a hint for a missing reply.
            if (this.replyPosition < 0 || this.replyPosition >= replyList.size()) {
                DialogFragment dialog = this.activity.mInputDialogFragment;
                if (dialog != null) {
                    dialog.dismissAllowingStateLoss();
                    return;
                }
                return;
            }
            String userName = replyList.get(this.replyPosition).getNickName();
            InputDialogFragment dialog = this.activity.mInputDialogFragment;
            if (dialog != null) {
                dialog.setHint(this.activity.getString(R.string.ReplayTitle) + userName);
            }
        } else if (this.type == 0) {
            List<CommentResponse.CommentData> commentList = this.activity.mCommentAdapter.getData();
            if (this.commentPosition < 0 || this.commentPosition >= commentList.size()) {
                DialogFragment dialog = this.activity.mInputDialogFragment;
                if (dialog != null) {
                    dialog.dismissAllowingStateLoss();
                    return;
                }
                return;
            }
            String userName = commentList.get(this.commentPosition).getNickName();
            InputDialogFragment dialog = this.activity.mInputDialogFragment;
            if (dialog != null) {
                dialog.setHint(this.activity.getString(R.string.ReplayTitle) + userName);
            }
        }
    }

    @Override
    public void onItemClick(String content) {
        // The branches mirror onViewCreate, so the hint the user saw and the target sent here come
        // from the same type and positions.
        if (this.type == 2) {
            // A post comment needs only the post id and the text, so no position check is done.
            this.activity.viewModel.postCommentData(this.activity.mPostId, content);
        } else if (this.type == 1) {
            List<CommentResponse.ReplyData> replyList = this.activity.mCommentAdapter.getData().get(this.commentPosition).getReplyList();
            if (this.replyPosition < 0 || this.replyPosition >= replyList.size()) {
                // dismissAllowingStateLoss lets the dialog close even after the activity's state
                // has been saved.
                this.activity.mInputDialogFragment.dismissAllowingStateLoss();
                return;
            }
            CommentResponse.ReplyData reply = replyList.get(this.replyPosition);
            // The reply's id, author id and nickname are the target, while commentPosition and the
            // parent comment's id tell the view model which comment thread the new reply belongs
            // to.
            this.activity.viewModel.addReply(reply.getId(), reply.getUserId(), reply.getNickName(), content, this.commentPosition, this.activity.mCommentAdapter.getData().get(this.commentPosition).getId());
        } else if (this.type == 0) {
            List<CommentResponse.CommentData> commentList = this.activity.mCommentAdapter.getData();
            if (this.commentPosition < 0 || this.commentPosition >= commentList.size()) {
                this.activity.mInputDialogFragment.dismissAllowingStateLoss();
                return;
            }
            CommentResponse.CommentData comment = commentList.get(this.commentPosition);
            // The comment is both target and parent here, so the last argument equals
            // comment.getId().
            this.activity.viewModel.addReply(comment.getId(), comment.getUserId(), comment.getNickName(), content, this.commentPosition, this.activity.mCommentAdapter.getData().get(this.commentPosition).getId());
        }
    }

    @Override
    public void onBackgroundClick() {
        // The toggle is called only when the keyboard is showing, because toggling a hidden
        // keyboard would open it.
        if (KeyboardUtils.isSoftInputVisible(this.activity)) {
            KeyboardUtils.hideSoftInputByToggle(this.activity);
        }
    }
}
