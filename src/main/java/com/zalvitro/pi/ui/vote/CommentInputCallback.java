/*
 * Handles the comment input dialog for VoteActivity: onViewCreate sets the dialog's hint for the
 * chosen target, and onItemClick sends the typed text to the view model's postCommentData. The
 * target comes from inputMode and the two positions, which index the activity's comment adapter
 * data and, in mode 1, that comment's reply list. Each callback checks those positions against the
 * current data again and dismisses the dialog when one is out of range. onBackgroundClick only
 * hides the soft keyboard.
 */
package com.zalvitro.pi.ui.vote;

import com.blankj.utilcode.util.KeyboardUtils;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.community.CommentResponse;

import java.util.List;

import unnamed.CommentInputDialog;

class CommentInputCallback implements CommentInputDialog.CommentInputListener {

	final VoteActivity activity;
	/**
	 * 2 targets the post, 1 a reply under a comment and 0 a comment; any other value makes both
	 * callbacks do nothing.
	 */
	final int inputMode;
	final int commentPosition;
	/**
	 * Index into the reply list of the comment at commentPosition; read only in mode 1.
	 */
	final int replyPosition;

	CommentInputCallback(VoteActivity activity, int inputMode, int commentPosition, int replyPosition) {
		this.activity = activity;
		this.inputMode = inputMode;
		this.commentPosition = commentPosition;
		this.replyPosition = replyPosition;
	}

	@Override
	public void onViewCreate() {
		if (inputMode == 2) {
			if (activity.mInputDialogFragment != null) {
				activity.mInputDialogFragment.setHint(activity.getString(R.string.comment_input_prompt));
			}
		} else if (inputMode == 1) {
			// Both indexes are checked against the adapter's current data: commentPosition 5 with
			// 5 comments dismisses the dialog instead of throwing.
			if (commentPosition < 0 || commentPosition >= activity.mCommentAdapter.getData().size()) {
				if (activity.mInputDialogFragment != null) {
					activity.mInputDialogFragment.dismissAllowingStateLoss();
				}
				return;
			}
			List<CommentResponse.ReplyData> replySubList = activity.mCommentAdapter.getData().get(commentPosition).getReplyList();
			if (replyPosition < 0 || replyPosition >= replySubList.size()) {
				if (activity.mInputDialogFragment != null) {
					activity.mInputDialogFragment.dismissAllowingStateLoss();
				}
				return;
			}
			String otherName = replySubList.get(replyPosition).getNickName();
			if (activity.mInputDialogFragment != null) {
				// The hint is the reply string followed directly by the nickname, with no
				// separator added here.
				activity.mInputDialogFragment.setHint(activity.getString(R.string.reply) + otherName);
			}
		} else if (inputMode == 0) {
			List<CommentResponse.CommentData> commentList = activity.mCommentAdapter.getData();
			if (commentPosition < 0 || commentPosition >= commentList.size()) {
				if (activity.mInputDialogFragment != null) {
					activity.mInputDialogFragment.dismissAllowingStateLoss();
				}
				return;
			}
			String otherName = commentList.get(commentPosition).getNickName();
			if (activity.mInputDialogFragment != null) {
				activity.mInputDialogFragment.setHint(activity.getString(R.string.reply) + otherName);
			}
		}
	}

	@Override
	public void onBackgroundClick() {
		// hideSoftInputByToggle toggles the keyboard, so the visibility check keeps a background
		// tap from opening it.
		if (KeyboardUtils.isSoftInputVisible(activity)) {
			KeyboardUtils.hideSoftInputByToggle(activity);
		}
	}


	@Override
	public void onItemClick(String content) {
		if (inputMode == 2) { //评论活动图文
			// Parent 0 and positions of -1 mark no row to refresh.
			activity.viewModel.postCommentData(activity.mPostId, content, 0, -1, -1);
		} else if (inputMode == 1) { //回复评论下的评论
			if (commentPosition < 0 || commentPosition >= activity.mCommentAdapter.getData().size()) {
				activity.mInputDialogFragment.dismissAllowingStateLoss();
				return;
			}
			List<CommentResponse.ReplyData> replySubList = activity.mCommentAdapter.getData().get(commentPosition).getReplyList();
			if (replyPosition < 0 || replyPosition >= replySubList.size()) {
				activity.mInputDialogFragment.dismissAllowingStateLoss();
				return;
			}
			CommentResponse.ReplyData replyReplyData = replySubList.get(replyPosition);
			// The reply's id is sent as the parent, but the row to refresh is the outer comment at
			// commentPosition, passed with that comment's id.
			activity.viewModel.postCommentData(activity.mPostId, content, replyReplyData.getId(), commentPosition, activity.mCommentAdapter.getData().
					get(commentPosition).getId());
		} else if (inputMode == 0) { //回复评论
			List<CommentResponse.CommentData> commentList = activity.mCommentAdapter.getData();
			if (commentPosition < 0 || commentPosition >= commentList.size()) {
				activity.mInputDialogFragment.dismissAllowingStateLoss();
				return;
			}

			CommentResponse.CommentData replyCommentData = commentList.get(commentPosition);
			activity.viewModel.postCommentData(activity.mPostId, content, replyCommentData.getId(), commentPosition, activity.mCommentAdapter.getData().
					get(commentPosition).getId());
		}
	}
}
